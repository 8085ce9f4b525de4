package killer.abs.workout;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import killer.abs.workout.MainActivity.MainActivity;

/** The README's start: launches the launcher activity under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.idle(100);
        for (String text : Screens.texts(main)) {
            System.out.println(text);
        }
    }
}
