/*
 * Checks the coach screen, whose list and detail come from the dat1 Sheet1 table: which exercises
 * it lists, what a tapped row shows, when the video button appears and how the exercise frames
 * animate. Tests run in a 1200dp-high screen configuration. open selects a row with Screens.tap,
 * which scrolls the row into view and taps it with touch events.
 */
package killer.abs.workout.Coach;

import static killer.abs.workout.Screens.idle;
import static killer.abs.workout.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import killer.abs.workout.R;
import killer.abs.workout.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CoachTest {

    private ExerciseCoach open(int row) {
        ExerciseCoach coach = Robolectric.setupActivity(ExerciseCoach.class);
        Screens.tap((RecyclerView) coach.findViewById(R.id.rv_songs), row);
        return coach;
    }

    @Test
    public void coachListsAbsExercisesAndShowsOneWithItsVideo() {
        ExerciseCoach coach = Robolectric.setupActivity(ExerciseCoach.class);
        idle(500);
        List<String> shown = texts(coach.findViewById(R.id.rv_songs));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Crunches", "Plank", "High Knees", "Jumping Jacks", "Leg Raises")));
        assertFalse(shown.toString(), shown.contains("Push Ups"));
        // The screen is expected to log its view first under the Tracker tag.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.startsWith("screen=ExerciseCoach"));

        // Row 0 is Crunches; tapping it fills the same activity with that exercise's text.
        Screens.tap((RecyclerView) coach.findViewById(R.id.rv_songs), 0);
        assertTrue(texts(coach).toString(), texts(coach).containsAll(Arrays.asList("Crunches",
                "Lie on your back with knees bent and feet flat on the floor. Lift your shoulders toward your knees using your abs, then lower slowly.")));
        coach.findViewById(R.id.videoGuide).performClick();
        idle(1000);
        // The video part shows a heading and the video's name as text.
        assertTrue(texts(coach).toString(), texts(coach).containsAll(Arrays.asList("HOW TO DO Crunches", "Video: vid_crunches")));
    }

    @Test
    public void theVideoButtonShowsOnlyWithAVideo() {
        ExerciseCoach coach = open(1);
        assertTrue(texts(coach).contains("Plank"));
        // Row 1 is Plank, which has no video, so the button is gone rather than only hidden.
        assertEquals(View.GONE, coach.findViewById(R.id.videoGuide).getVisibility());
    }

    /** An exercise whose frame folder is missing shows its text and no frame, and keeps running. */
    @Test
    public void anExerciseWithoutFramesStillShows() {
        // Points exercise 2's frame folder at a path with no assets; the two seconds that follow
        // let the frame timer run without a crash.
        Screens.sql("dat1", "UPDATE Sheet1 SET Path = 'actionimg/missing' WHERE ID = 2");
        ExerciseCoach coach = open(1);
        idle(2000);
        assertTrue(texts(coach).contains("Plank"));
        assertNull(((ImageView) coach.findViewById(R.id.img_Gif)).getDrawable());
    }

    /** Jumping Jacks has three frames, each shown in turn, 180 ms apart, and then the first again. */
    @Test
    public void everyFrameShowsInTurn() throws IOException {
        // Row 3 is Jumping Jacks; its three frames are decoded from the same assets so the shown
        // bitmap can be matched by pixels.
        ExerciseCoach coach = open(3);
        ImageView image = (ImageView) coach.findViewById(R.id.img_Gif);
        List<Bitmap> frames = new ArrayList<>();
        for (String frame : new String[]{"1.png", "2.png", "3.png"}) {
            frames.add(BitmapFactory.decodeStream(coach.getAssets().open("actionimg/jumping_jacks/" + frame)));
        }
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            for (int f = 0; f < 3; f++) {
                if (frames.get(f).sameAs(bitmap)) {
                    shown.add(f + 1);
                }
            }
            idle(180);
        }
        // Each of the five samples must have matched exactly one frame, so no sample was blank or
        // unknown.
        assertEquals(5, shown.size());
        int first = shown.get(0);
        for (int i = 0; i < 5; i++) {
            // Frames must follow on cyclically from the first one seen: if it is 2, (2 - 1 + i) %
            // 3 + 1 gives 2, 3, 1, 2, 3 for i from 0 to 4.
            assertEquals(shown.toString(), (first - 1 + i) % 3 + 1, (int) shown.get(i));
        }
    }
}
