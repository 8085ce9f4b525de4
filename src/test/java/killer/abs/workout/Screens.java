package killer.abs.workout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests do as a user would: wait, tap a list row, read a screen's text. */
public final class Screens {
    private Screens() {
    }

    /** Lets the main looper run what falls due in the next millis milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap on the row at position, which the list must show. */
    public static void tap(RecyclerView list, int position) {
        idle(500);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    /** Every text that the shown views under root hold, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
