/*
 * Stand-in for the analytics service's tracker. The analytics service is not rebuilt here: this
 * keeps the screen name, logs each hit and sends nothing.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private static final String TAG = Tracker.class.getName();

    private String screenName;

    /**
     * Sets the screen name that the following hits belong to.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Sends a hit: here it is only logged.
     */
    public void send(Map<String, String> hit) {
        Log.i(TAG, "Hit on screen " + screenName + ": " + hit);
    }
}
