package killer.abs.workout;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds one analytics Tracker for the whole process, created on first request so screens share it.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;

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
