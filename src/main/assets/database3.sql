CREATE TABLE Sheet1(IDPlan INTEGER, NamePlan TEXT, Resttime TEXT, Datecreate TEXT);
INSERT INTO Sheet1 VALUES (1, 'My Plan 1', '10', '12/01/2026');
INSERT INTO Sheet1 VALUES (2, 'My Plan 2', '15', '12/02/2026');
INSERT INTO Sheet1 VALUES (3, 'My Plan 3', '20', '12/03/2026');
CREATE TABLE Tip(id INTEGER, des TEXT, file TEXT);
INSERT INTO Tip VALUES (1, 'Warm up first', 'warm_up.html');
INSERT INTO Tip VALUES (2, 'Breathe out on the effort', 'breathing.html');
INSERT INTO Tip VALUES (3, 'Rest and sleep well', 'rest.html');
