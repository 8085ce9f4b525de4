CREATE TABLE Challenge(idchallenge INTEGER, namechallenge TEXT, day INTEGER, datecreate TEXT, today TEXT);
INSERT INTO Challenge VALUES (1, 'Abs Beginner', 1, NULL, NULL);
INSERT INTO Challenge VALUES (2, 'Abs Advanced', 1, NULL, NULL);
CREATE TABLE DetailChallenge(idchallenge INTEGER, day INTEGER, id1 TEXT, rep1 TEXT, id2 TEXT, rep2 TEXT, id3 TEXT, rep3 TEXT, datedone TEXT, timedoing INTEGER);
INSERT INTO DetailChallenge
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 30)
SELECT 1, n, '1', CAST(10 + n AS TEXT),
       CASE WHEN n % 2 = 1 THEN '5' ELSE NULL END,
       CASE WHEN n % 2 = 1 THEN CAST(8 + n AS TEXT) ELSE NULL END,
       '3', CAST(20 + n AS TEXT), NULL, NULL
FROM d;
INSERT INTO DetailChallenge
WITH RECURSIVE d(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM d WHERE n < 30)
SELECT 2, n, '4', CAST(20 + n AS TEXT), '2', CAST(15 + n AS TEXT), NULL, NULL, NULL, NULL
FROM d;
CREATE TABLE Sheet_Des(IDPlan TEXT, NamePlan TEXT, Column2 TEXT, Code TEXT);
INSERT INTO Sheet_Des VALUES ('wp1', 'Morning Abs', 'A quick morning routine that wakes up your core with crunches and leg raises, with short rests between exercises.', 'Plan A');
INSERT INTO Sheet_Des VALUES ('wp2', 'Core Burner', 'Cardio and core moves to raise your heart rate.', 'Plan B');
CREATE TABLE Sheet_Plan(IDPlan TEXT, ID INTEGER, Action TEXT, Path TEXT, Des TEXT, Rest INTEGER);
INSERT INTO Sheet_Plan VALUES ('wp1', 1, 'Crunches', 'actionimg/crunches', 'Lie on your back with knees bent and feet flat on the floor. Lift your shoulders toward your knees using your abs, then lower slowly.', 10);
INSERT INTO Sheet_Plan VALUES ('wp1', 5, 'Leg Raises', 'actionimg/leg_raises', 'Lie on your back with legs straight and hands under your hips. Raise your legs to vertical, then lower them slowly without touching the floor.', 10);
INSERT INTO Sheet_Plan VALUES ('wp2', 4, 'Jumping Jacks', 'actionimg/jumping_jacks', 'Jump your feet out wide while raising your arms overhead. Jump back to the start with arms at your sides and repeat at a steady pace.', 20);
INSERT INTO Sheet_Plan VALUES ('wp2', 2, 'Plank', 'actionimg/plank', 'Hold your body in a straight line from head to heels, resting on your forearms and toes. Keep your abs tight and do not let your hips sag.', 20);
INSERT INTO Sheet_Plan VALUES ('wp2', 3, 'High Knees', 'actionimg/high_knees', 'Run in place, driving your knees up to hip height. Pump your arms and stay light on the balls of your feet.', 20);
CREATE TABLE Sheet1(IDPlan INTEGER, ID INTEGER, Action TEXT, Path TEXT, Reps TEXT, Des TEXT);
INSERT INTO Sheet1 VALUES (1, 2, 'Plank', 'actionimg/plank', '10', 'Hold your body in a straight line from head to heels, resting on your forearms and toes. Keep your abs tight and do not let your hips sag.');
INSERT INTO Sheet1 VALUES (1, 3, 'High Knees', 'actionimg/high_knees', '10', 'Run in place, driving your knees up to hip height. Pump your arms and stay light on the balls of your feet.');
