/*
 * Drives the challenge list and a challenge's day screen under Robolectric. Tests change and read
 * the app's database2 tables through Screens.sql and Screens.rows around their actions on the
 * screens. openDay builds a day screen straight from an intent, doExercise taps through one
 * exercise of a running day, twoDaysDone marks days of challenge 1 as done, and openCardMenu picks
 * an item from the first card's menu.
 */
package killer.abs.workout.Challenge;

import static killer.abs.workout.Screens.idle;
import static killer.abs.workout.Screens.rows;
import static killer.abs.workout.Screens.sql;
import static killer.abs.workout.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import killer.abs.workout.R;
import killer.abs.workout.Screens;
import killer.abs.workout.Summary.Day30;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    private final String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());

    /**
     * Skips the list by passing the challenge id under the idCha extra, then gives the main looper
     * half a second so work the screen posts while loading has run before any check.
     */
    private Activity_showChallenge_2 openDay(int idCha) {
        Intent intent = new Intent().putExtra("idCha", idCha);
        Activity_showChallenge_2 activity = Robolectric.buildActivity(Activity_showChallenge_2.class, intent).setup().get();
        idle(500);
        return activity;
    }

    /** Taps Done on the exercise shown, checking it first, and waits out the break after it. */
    private void doExercise(Activity_showChallenge_2 activity, String shown) {
        assertTrue(texts(activity).toString(), texts(activity).contains(shown));
        activity.findViewById(R.id.btn_doing_next).performClick();
        // The wait has to outlast the break after an exercise, or the next doExercise check would
        // see the break instead of the next exercise.
        idle(11000);
    }

    /** Challenge 1 started, with days 1 and 2 done. */
    private void twoDaysDone() {
        // Setting day to 3 makes day 3 the current one, while the two DetailChallenge rows get the
        // dates and the doing times in milliseconds that Progress is expected to show.
        sql("database2", "UPDATE Challenge SET day = 3, datecreate = ? WHERE idchallenge = 1", "12/01/2026");
        sql("database2", "UPDATE DetailChallenge SET datedone = ?, timedoing = ? WHERE idchallenge = 1 AND day = 1", "12/01/2026", 125000);
        sql("database2", "UPDATE DetailChallenge SET datedone = ?, timedoing = ? WHERE idchallenge = 1 AND day = 2", "12/02/2026", 65000);
    }

    /**
     * Only the first card's overflow menu is opened; the list is returned so the caller can read
     * what the chosen item leaves in its window.
     */
    private ChallengeActivity openCardMenu(String item) {
        ChallengeActivity list = Robolectric.setupActivity(ChallengeActivity.class);
        idle(500);
        ((RecyclerView) list.findViewById(R.id.rv_challenge)).getChildAt(0).findViewById(R.id.overflow).performClick();
        Screens.choose(item);
        return list;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardOpensItsDayScreen() {
        ChallengeActivity list = Robolectric.setupActivity(ChallengeActivity.class);
        idle(500);
        assertTrue(texts(list).containsAll(Arrays.asList("Abs Beginner", "Abs Advanced", "Not Ready")));
        ((RecyclerView) list.findViewById(R.id.rv_challenge)).getChildAt(1).performClick();
        Activity_showChallenge_2 day = Screens.next(list);
        assertEquals("Abs Advanced", day.getSupportActionBar().getTitle());
        assertEquals("DAY 1", text(day, R.id.txtDayBig));
        assertEquals("GO", text(day, R.id.txtTryAgainOrGo));
        String exercises = text(day, R.id.txtDesDay);
        assertTrue(exercises, exercises.startsWith("Jumping Jacks : 21 reps\n"));
        assertTrue(exercises, exercises.contains("Plank : 16 reps\n"));
        assertEquals(30, ((GridView) day.findViewById(R.id.gridView)).getChildCount());
    }

    @Test
    public void daysBeforeTheCurrentOneAreDoneAndAnEmptySlotIsLeftOut() {
        sql("database2", "UPDATE Challenge SET day = 6 WHERE idchallenge = 1");
        Activity_showChallenge_2 day = openDay(1);
        GridView grid = (GridView) day.findViewById(R.id.gridView);
        for (int i = 0; i < 30; i++) {
            assertEquals("day " + (i + 1), i < 5, ((Day30) grid.getAdapter().getItem(i)).isDone());
        }
        assertEquals(day.getResources().getColor(R.color.white), ((android.widget.TextView) grid.getChildAt(4)).getCurrentTextColor());
        assertEquals(day.getResources().getColor(R.color.black), ((android.widget.TextView) grid.getChildAt(5)).getCurrentTextColor());
        String exercises = text(day, R.id.txtDesDay);
        // Reps grow by one a day: Crunches show 11 on day 1, 12 on day 2 and 16 on day 6, and High
        // Knees 21, 22 and 26.
        assertTrue(exercises, exercises.startsWith("Crunches : 16 reps"));
        assertTrue(exercises, exercises.contains("High Knees : 26 reps"));
        // Day 6 has no Leg Raises, so its empty slot must be left out of the list rather than
        // shown.
        assertFalse(exercises, exercises.contains("Leg Raises"));
    }

    @Test
    public void goRunsTheDayRecordsItAndShowsProgress() {
        Activity_showChallenge_2 day = openDay(1);
        day.findViewById(R.id.card4).performClick();
        idle(500);
        doExercise(day, "Crunches : 11 reps");
        doExercise(day, "Leg Raises : 9 reps");
        doExercise(day, "High Knees : 21 reps");
        assertTrue(texts(day).toString(), texts(day).containsAll(Arrays.asList("1 / 30 days done", "Day 1", today)));
        // SQLite turns the comparison into 1 or 0, so the row reads date|1 when at least 20
        // seconds were recorded, without tying the test to an exact time.
        List<String> done = rows("database2", "SELECT datedone, timedoing >= 20000 FROM DetailChallenge WHERE idchallenge = 1 AND datedone IS NOT NULL");
        assertEquals(Arrays.asList(today + "|1"), done);
        assertEquals(Arrays.asList("2|" + today + "|" + today), rows("database2", "SELECT day, today, datecreate FROM Challenge WHERE idchallenge = 1"));

        // A fresh list re-reads the database: 30 days minus the one done leaves 29.
        ChallengeActivity list = Robolectric.setupActivity(ChallengeActivity.class);
        idle(500);
        assertTrue(texts(list).containsAll(Arrays.asList("29 days left", "Date started: " + today)));
        Activity_showChallenge_2 again = openDay(1);
        assertEquals("DAY 2", text(again, R.id.txtDayBig));
        assertEquals("Try Again Today", text(again, R.id.txtTryAgainOrGo));
    }

    @Test
    public void anEmptySlotIsSkippedWhileDoingTheDay() {
        sql("database2", "UPDATE Challenge SET day = 2 WHERE idchallenge = 1");
        Activity_showChallenge_2 day = openDay(1);
        day.findViewById(R.id.card4).performClick();
        idle(500);
        doExercise(day, "Crunches : 12 reps");
        doExercise(day, "High Knees : 22 reps");
        assertEquals(Arrays.asList("3"), rows("database2", "SELECT day FROM Challenge WHERE idchallenge = 1"));
        // Only day 2 is marked done; day 1 was passed over by setting day directly, so its row
        // gets no date.
        assertEquals(Arrays.asList("2"), rows("database2", "SELECT day FROM DetailChallenge WHERE datedone IS NOT NULL"));
    }

    @Test
    public void progressListsTheDaysDone() {
        twoDaysDone();
        ChallengeActivity list = openCardMenu("Progress");
        // Times show as mm:ss: 125000 ms is 125 s, that is 02:05, and 65000 ms is 01:05.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList(
                "2 / 30 days done", "Day 1", "02:05", "12/01/2026", "Day 2", "01:05", "12/02/2026")));
    }

    @Test
    public void resetPutsTheChallengeBackToNotReady() {
        twoDaysDone();
        openCardMenu("Reset");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        // Screens.rows appends a NULL column read as a null String, which StringBuilder writes as
        // null, so 1|null|null means day 1 with both dates cleared.
        assertEquals(Arrays.asList("1|null|null"), rows("database2", "SELECT day, today, datecreate FROM Challenge WHERE idchallenge = 1"));
        // Every DetailChallenge row must lose its date and time, not just the two set here.
        assertEquals(Arrays.asList("0"), rows("database2", "SELECT COUNT(*) FROM DetailChallenge WHERE datedone IS NOT NULL OR timedoing IS NOT NULL"));
        ChallengeActivity list = Robolectric.setupActivity(ChallengeActivity.class);
        idle(500);
        // Each card yields its day, name and status in view order, so the first six texts cover
        // the first two cards.
        assertEquals(Arrays.asList("Day 1", "Abs Beginner", "Not Ready", "Day 1", "Abs Advanced", "Not Ready"),
                texts(list.findViewById(R.id.rv_challenge)).subList(0, 6));
    }
}
