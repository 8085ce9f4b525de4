package killer.abs.workout;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.Scanner;

/**
 * Holds one analytics Tracker for the whole process, created on first request so screens share it.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;

    /**
     * On the process's first start, installs the app's databases from the SQL shipped in its
     * assets, so every screen finds them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        for (String name : new String[]{"dat1", "database2", "database3"}) {
            if (!getDatabasePath(name).exists()) {
                installDatabase(name);
            }
        }
    }

    /**
     * Runs assets/NAME.sql, whose statements each end with ';' at the end of a line, in one
     * transaction.
     */
    private void installDatabase(String name) {
        SQLiteDatabase database = openOrCreateDatabase(name, MODE_PRIVATE, null);
        database.beginTransaction();
        try (Scanner scanner = new Scanner(getAssets().open(name + ".sql"), "UTF-8")) {
            scanner.useDelimiter(";\\s*\\n");
            while (scanner.hasNext()) {
                String sql = scanner.next().trim();
                if (!sql.isEmpty()) {
                    database.execSQL(sql);
                }
            }
            database.setTransactionSuccessful();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the data of " + name, e);
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Gets the default Tracker for this Application.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // The method is synchronized so two threads asking at once cannot each build a separate
        // tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.analytics_tracker);
        }
        return mTracker;
    }


}
