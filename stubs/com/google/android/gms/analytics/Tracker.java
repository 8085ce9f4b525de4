/*
 * Stand-in for the analytics tracker: each hit it is sent is written to the log under the tag
 * "Tracker", with the screen name set at that moment.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", "screen=" + screenName + " " + hit);
    }
}
