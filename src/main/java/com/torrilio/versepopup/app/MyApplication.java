/*
 * Keeps the trackers in a map keyed by TrackerName. getTracker is synchronized, so two threads
 * asking for the same name at once get one shared instance rather than each storing its own.
 */
package com.torrilio.versepopup.app;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: it hands out the analytics trackers, one per TrackerName, made on first use.
 */
public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getName();

    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * Read and written only inside the synchronized getTracker.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Log.d(TAG, "Making tracker " + trackerId);
            mTrackers.put(trackerId, new Tracker());
        }
        return mTrackers.get(trackerId);
    }
}
