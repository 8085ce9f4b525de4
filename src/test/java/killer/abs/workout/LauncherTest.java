/*
 * Opens the launcher and reads the five entries of its list. For each entry it clicks it, starts
 * the screen it asks for with Screens.next and looks for one text that comes from that part's
 * data.
 */
package killer.abs.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import killer.abs.workout.MainActivity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The launcher shows the five parts, and each entry opens its part's screen with its data. */
    @Test
    public void eachEntryOpensItsPart() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // The list is found as the first child of the content view rather than by id.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Screens.idle(100);
        assertEquals(Arrays.asList("Challenges", "Workout Plans", "Your Plans", "Exercise Coach", "Tips"),
                Screens.texts(list));
        String[] shown = {"Abs Beginner", "Morning Abs", "Plan 1 : My Plan 1", "Crunches", "Introduction"};
        for (int i = 0; i < 5; i++) {
            // The row id passed is its position.
            list.performItemClick(list.getChildAt(i), i, i);
            assertTrue(shown[i], Screens.texts(Screens.next(main)).contains(shown[i]));
        }
    }
}
