/*
 * Checks the user's own plans across three databases. database3 Sheet1 holds each plan's id, name
 * and rest time, database2 Sheet1 the exercises of each plan keyed by IDPlan, and dat1 Sheet1 the
 * exercise list with a selected flag. cardMenu picks an item from the first card's menu, openPlan
 * and openPicker show a plan and its exercise picker in the same activity, and answer fills in the
 * menu's dialog.
 */
package killer.abs.workout.YourPlan;

import static killer.abs.workout.Screens.idle;
import static killer.abs.workout.Screens.rows;
import static killer.abs.workout.Screens.sql;
import static killer.abs.workout.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import killer.abs.workout.DoingExercise.DoingActivity;
import killer.abs.workout.R;
import killer.abs.workout.Screens;

@RunWith(RobolectricTestRunner.class)
public class YourPlanTest {

    private static RecyclerView cards(YourPlanActivity plans) {
        return (RecyclerView) plans.findViewById(R.id.rv_your_plan);
    }

    /** Opens the plans and chooses an item of the first card's menu. */
    private static YourPlanActivity cardMenu(String item) {
        YourPlanActivity plans = Robolectric.setupActivity(YourPlanActivity.class);
        idle(500);
        cards(plans).getChildAt(0).findViewById(R.id.overflow).performClick();
        Screens.choose(item);
        return plans;
    }

    /**
     * Tapping a card shows the plan in this activity; the second's wait lets the detail load.
     */
    private static YourPlanActivity openPlan(int card) {
        YourPlanActivity plans = Robolectric.setupActivity(YourPlanActivity.class);
        idle(500);
        cards(plans).getChildAt(card).performClick();
        idle(1000);
        return plans;
    }

    private static RecyclerView openPicker(YourPlanActivity plans) {
        // fab2 opens the picker over the plan; Screens.back pops it again.
        plans.findViewById(R.id.fab2).performClick();
        idle(1000);
        return (RecyclerView) plans.findViewById(R.id.recyclerDisPlayExercises);
    }

    /** The add or delete icon that the picker shows on a row. */
    private static int icon(RecyclerView picker, int row) {
        ImageView icon = (ImageView) picker.getChildAt(row).findViewById(R.id.img_add_delete);
        // Reads which drawable resource the icon was created from, so it can be compared with
        // R.drawable.btn_add and btn_delete.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Types into the menu's dialog and presses its Done. */
    private static AlertDialog answer(String... keys) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.edit);
        for (String key : keys) {
            // Appending one key at a time lets any input filter on the field judge each step, as
            // typing does.
            edit.append(key);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        return dialog;
    }

    @Test
    public void aCardOpensItsOwnPlanAfterADelete() {
        // Gives the plan named My Plan 3 a Leg Raises entry with 12 reps, which its screen must
        // later show.
        sql("database2", "INSERT INTO Sheet1 VALUES (3, 5, 'Leg Raises', 'actionimg/leg_raises', '12', 'Raise your legs.')");
        YourPlanActivity plans = cardMenu("Delete");
        // The neutral button is the one that confirms the delete here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(500);
        // Plan 1 is gone and the others keep their ids 2 and 3.
        assertEquals(Arrays.asList("2|My Plan 2", "3|My Plan 3"), rows("database3", "SELECT IDPlan, NamePlan FROM Sheet1"));
        List<String> shown = texts(cards(plans));
        // Cards are numbered by position, so the plan with id 2 shows as Plan 1.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Plan 1 : My Plan 2", "Plan 2 : My Plan 3",
                "1 exercises\nTime break: 20 secs")));
        // The second card must open the plan with id 3, not the one with id 2, so a card's
        // position is mapped to the remaining plan.
        cards(plans).getChildAt(1).performClick();
        idle(1000);
        assertEquals("Plan: My Plan 3", plans.getTitle());
        assertTrue(texts(plans).toString(), texts(plans).containsAll(Arrays.asList("PLAN: My Plan 3\nBreak time: 20 seconds",
                "Leg Raises : 12 reps")));
    }

    @Test
    public void renameRefusesAnEmptyName() {
        YourPlanActivity plans = cardMenu("Rename");
        // Done with no text shows a toast and leaves the dialog open, so the next answer types
        // into the same dialog.
        AlertDialog dialog = answer();
        assertEquals("Can not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        answer("Abs");
        assertEquals(Arrays.asList("Abs|10"), rows("database3", "SELECT NamePlan, Resttime FROM Sheet1 WHERE IDPlan = 1"));
        assertTrue(texts(cards(plans)).contains("Plan 1 : Abs"));
    }

    /** The break time takes only what stays within 1 to 120 as it is typed. */
    @Test
    public void breakTimeTakesOnly1To120() {
        cardMenu("Set break time");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.edit);
        // A lone 0 is below 1, so the filter refuses it and the field stays empty.
        edit.append("0");
        assertEquals("", edit.getText().toString());
        YourPlanActivity plans = cardMenu("Set break time");
        // 1 gives 1 and 2 gives 12, both in range, but 5 would make 125, over 120, so it is
        // refused and 12 is saved.
        answer("1", "2", "5");
        assertEquals(Arrays.asList("12"), rows("database3", "SELECT Resttime FROM Sheet1 WHERE IDPlan = 1"));
        assertTrue(texts(cards(plans)).contains("2 exercises\nTime break: 12 secs"));
    }

    /** From an empty plan: Go asks for exercises; one is added in the picker, then Go runs it. */
    @Test
    public void exercisesPickedForAPlanRunOnGo() {
        YourPlanActivity plans = openPlan(1);
        plans.findViewById(R.id.txt_YourPlan_Go).performClick();
        assertEquals("No exercise found. Please add some exercise!", ShadowToast.getTextOfLatestToast());
        RecyclerView picker = openPicker(plans);
        // The picker lists all five exercises, each with the add icon until it is in the plan.
        assertEquals(5, picker.getAdapter().getItemCount());
        assertEquals("Crunches", ((TextView) picker.getChildAt(0).findViewById(R.id.tv_nameExercise)).getText());
        assertEquals(R.drawable.btn_add, icon(picker, 0));
        picker.getChildAt(0).findViewById(R.id.img_add_delete).performClick();
        idle(500);
        assertEquals(R.drawable.btn_delete, icon(picker, 0));
        // Adding copies the exercise into database2 under plan 2 with its 10 reps, and sets its
        // selected flag in dat1.
        assertEquals(Arrays.asList("1|Crunches|actionimg/crunches|10"), rows("database2", "SELECT ID, Action, Path, Reps FROM Sheet1 WHERE IDPlan = 2"));
        assertEquals(Arrays.asList("1"), rows("dat1", "SELECT ID FROM Sheet1 WHERE selected = '1'"));

        Screens.back(plans);
        assertTrue(texts(plans).toString(), texts(plans).contains("Crunches : 10 reps"));
        plans.findViewById(R.id.txt_YourPlan_Go).performClick();
        DoingActivity doing = Screens.next(plans);
        assertTrue(texts(doing).toString(), texts(doing).containsAll(Arrays.asList("Exercise 1 of 1", "Crunches")));
        Screens.back(plans);
        // Back from the run, the card shows the one exercise and a 15-second break.
        assertTrue(texts(cards(plans)).toString(), texts(cards(plans)).contains("1 exercises\nTime break: 15 secs"));
    }

    /** Adding an exercise and deleting it again leaves the plan and the selected flags as they were. */
    @Test
    public void addThenDeleteLeavesThePlanAsItWas() {
        YourPlanActivity plans = openPlan(0);
        RecyclerView picker = openPicker(plans);
        // Plan 1 already holds exercises 2 and 3, and their selected flags are set when the picker
        // opens.
        assertEquals(Arrays.asList("2", "3"), rows("dat1", "SELECT ID FROM Sheet1 WHERE selected = '1'"));
        picker.getChildAt(0).findViewById(R.id.img_add_delete).performClick();
        idle(500);
        // The second tap on row 0 deletes what the first added, which must leave the plan rows and
        // flags as before.
        picker.getChildAt(0).findViewById(R.id.img_add_delete).performClick();
        idle(500);
        assertEquals(Arrays.asList("2", "3"), rows("database2", "SELECT ID FROM Sheet1 WHERE IDPlan = 1"));
        assertEquals(Arrays.asList("2", "3"), rows("dat1", "SELECT ID FROM Sheet1 WHERE selected = '1'"));
        // Deleting an exercise the plan had before also works and swaps the icon back to add.
        picker.getChildAt(1).findViewById(R.id.img_add_delete).performClick();
        idle(500);
        assertEquals(Arrays.asList("3"), rows("database2", "SELECT ID FROM Sheet1 WHERE IDPlan = 1"));
        assertEquals(R.drawable.btn_add, icon(picker, 1));
    }

    /** Go on a user plan runs that plan's own exercises. */
    @Test
    public void goRunsTheUserPlansOwnExercises() {
        YourPlanActivity plans = openPlan(0);
        plans.findViewById(R.id.txt_YourPlan_Go).performClick();
        DoingActivity doing = Screens.next(plans);
        assertTrue(texts(doing).toString(), texts(doing).containsAll(Arrays.asList("Exercise 1 of 2", "Plank")));
        doing.findViewById(R.id.btn_doing_next).performClick();
        assertTrue(texts(doing).toString(), texts(doing).contains("Break: 10s"));
        // The wait is just past the plan's 10-second break.
        idle(10500);
        assertTrue(texts(doing).toString(), texts(doing).containsAll(Arrays.asList("Exercise 2 of 2", "High Knees")));
    }
}
