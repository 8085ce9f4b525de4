/*
 * Stand-in for the analytics service: it hands out trackers that log each hit instead of
 * sending it anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * configResId names the tracker's settings file; the stand-in has no settings to read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
