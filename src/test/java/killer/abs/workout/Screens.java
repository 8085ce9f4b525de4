package killer.abs.workout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        list.scrollToPosition(position);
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

    /**
     * Back, as the platform's Activity.onBackPressed does it (Robolectric's stand-in for that
     * method only finishes): the last fragment transaction on the back stack is undone.
     */
    public static void back(Activity activity) {
        activity.getFragmentManager().popBackStackImmediate();
        idle(1000);
    }

    /** Every text that the activity's window shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Chooses the item of the popup menu or list shown last in a window of its own. */
    public static void choose(String item) {
        idle(100);
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = find(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(item)) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                idle(1000);
                return;
            }
        }
        throw new AssertionError(item + " not in " + texts(list));
    }

    /** The first view of that type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts, as the system would, the activity that from asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs a statement in one of the app's databases. */
    public static void sql(String database, String sql, Object... args) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(database, Context.MODE_PRIVATE, null);
        db.execSQL(sql, args);
        db.close();
    }

    /** The rows of a query in one of the app's databases, each as "value|value|...". */
    public static List<String> rows(String database, String sql, String... args) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(database, Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery(sql, args);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.append(i > 0 ? "|" : "").append(cursor.getString(i));
            }
            rows.add(row.toString());
        }
        cursor.close();
        db.close();
        return rows;
    }
}
