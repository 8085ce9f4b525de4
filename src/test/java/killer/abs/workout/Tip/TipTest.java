/*
 * Checks the tips screen: the list of tips, the page a chosen tip loads into a WebView inside
 * frag_null_activity, the previous and next menu items, and Back. page reduces the WebView's last
 * loaded URL to a file name, and step clicks a menu item and lets the change run.
 */
package killer.abs.workout.Tip;

import static killer.abs.workout.Screens.idle;
import static killer.abs.workout.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import killer.abs.workout.R;
import killer.abs.workout.Screens;

@RunWith(RobolectricTestRunner.class)
public class TipTest {

    /**
     * Sets up a new activity each call, so a test can open a second tip from a fresh list.
     */
    private static TipActivity openTip(int position) {
        TipActivity tips = Robolectric.setupActivity(TipActivity.class);
        idle(500);
        ListView list = (ListView) tips.findViewById(R.id.listTIP);
        list.performItemClick(list.getChildAt(position), position, position);
        idle(1000);
        return tips;
    }

    private static String page(TipActivity tips) {
        WebView page = Screens.find(tips.findViewById(R.id.frag_null_activity), WebView.class);
        // Stripping the asset prefix leaves just the file name, such as warm_up.html.
        return shadowOf(page).getLastLoadedUrl().replace("file:///android_asset/html/", "");
    }

    private static void step(TipActivity tips, int item) {
        shadowOf(tips).clickMenuItem(item);
        idle(1000);
    }

    /** A tip opens from the list, previous and next step through the tips, Back shows the list. */
    @Test
    public void aTipOpensItsPageAndNextStepsOn() {
        TipActivity tips = Robolectric.setupActivity(TipActivity.class);
        idle(500);
        assertEquals(Arrays.asList("Introduction", "Warm up first", "Breathe out on the effort", "Rest and sleep well"),
                texts(tips.findViewById(R.id.listTIP)));
        tips = openTip(1);
        assertEquals("warm_up.html", page(tips));
        assertTrue(texts(tips).toString(), texts(tips).containsAll(Arrays.asList("Previous", "Next")));
        // Next from the second tip loads the third tip's page.
        step(tips, R.id.action_next);
        assertEquals("breathing.html", page(tips));
        step(tips, R.id.action_previous);
        assertEquals("warm_up.html", page(tips));
        // Back pops the fragment back stack, so the page goes and the list returns.
        Screens.back(tips);
        assertNull(Screens.find(tips.findViewById(R.id.frag_null_activity), WebView.class));
        assertTrue(texts(tips.findViewById(R.id.listTIP)).contains("Introduction"));
    }

    /** Previous on the first page and next on the last one stay where they are. */
    @Test
    public void previousAndNextStopAtTheEnds() {
        TipActivity tips = openTip(0);
        assertEquals("introduction.html", page(tips));
        // On the first page, previous is expected to keep introduction.html.
        step(tips, R.id.action_previous);
        assertEquals("introduction.html", page(tips));
        // A fresh activity opens the last tip, at position 3.
        tips = openTip(3);
        assertEquals("rest.html", page(tips));
        step(tips, R.id.action_next);
        assertEquals("rest.html", page(tips));
    }
}
