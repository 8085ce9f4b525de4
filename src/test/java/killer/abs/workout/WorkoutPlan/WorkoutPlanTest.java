/*
 * Checks the workout plan list, a plan's detail and a plan run. openPlan taps a row of the plan
 * list, which shows that plan in the same activity. Go then asks for a DoingActivity, which
 * Screens.next starts, and status reads that activity's status line.
 */
package killer.abs.workout.WorkoutPlan;

import static killer.abs.workout.Screens.idle;
import static killer.abs.workout.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import killer.abs.workout.DoingExercise.DoingActivity;
import killer.abs.workout.R;
import killer.abs.workout.Screens;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanTest {

    private WorkoutPlanActivity openPlan(int row) {
        WorkoutPlanActivity plans = Robolectric.setupActivity(WorkoutPlanActivity.class);
        Screens.tap((RecyclerView) plans.findViewById(R.id.rv_songs_workout), row);
        return plans;
    }

    private static String status(DoingActivity doing) {
        return ((TextView) doing.findViewById(R.id.txt_doing_status)).getText().toString();
    }

    @Test
    public void aPlanShowsItsExercisesAndOpensOne() {
        WorkoutPlanActivity plans = Robolectric.setupActivity(WorkoutPlanActivity.class);
        idle(500);
        // The list shows each plan's description cut short with an ellipsis; the detail shows it
        // whole.
        assertTrue(texts(plans).toString(), texts(plans).containsAll(Arrays.asList("Plan A", "Morning Abs",
                "A quick morning routine that wakes up your core with crunches and leg ...", "Core Burner")));
        Screens.tap((RecyclerView) plans.findViewById(R.id.rv_songs_workout), 0);
        // Tapping a plan retitles the same activity rather than starting another.
        assertEquals("Morning Abs", plans.getTitle());
        assertTrue(texts(plans).toString(), texts(plans).containsAll(Arrays.asList("Crunches", "Leg Raises",
                "A quick morning routine that wakes up your core with crunches and leg raises, with short rests between exercises.")));
        // Row 1 of the plan's exercises is Leg Raises, and tapping it shows that exercise's
        // instructions.
        Screens.tap((RecyclerView) plans.findViewById(R.id.rcV_workoutplan), 1);
        assertTrue(texts(plans).toString(), texts(plans).containsAll(Arrays.asList("Leg Raises",
                "Lie on your back with legs straight and hands under your hips. Raise your legs to vertical, then lower them slowly without touching the floor.")));
    }

    /** Go runs the workout plan's own exercises, with the plan's break between them, then the end. */
    @Test
    public void goRunsThePlansExercisesWithItsBreak() {
        WorkoutPlanActivity plans = openPlan(1);
        plans.findViewById(R.id.txt_CardView_Go).performClick();
        DoingActivity doing = Screens.next(plans);
        // The plan at row 1 is expected to run these three exercises in this order.
        String[] exercises = {"Jumping Jacks", "Plank", "High Knees"};
        for (int i = 0; i < 3; i++) {
            assertEquals("Exercise " + (i + 1) + " of 3", status(doing));
            assertTrue(texts(doing).toString(), texts(doing).contains(exercises[i]));
            doing.findViewById(R.id.btn_doing_next).performClick();
            // A break follows each exercise but the last.
            if (i < 2) {
                assertEquals("Break: 20s", status(doing));
                // The countdown starts at 20s; 19.5 s later half a second remains and the label
                // reads 1s, and one more second ends the break.
                idle(19500);
                assertEquals("Break: 1s", status(doing));
                idle(1000);
            }
        }
        // Done on the last exercise goes straight to the end, with no break.
        assertEquals("Workout finished!", status(doing));
    }
}
