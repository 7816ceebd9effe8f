package com.torrilio.versepopup.app;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.r;

import java.util.HashMap;

/**
 * The application: it hands out the analytics trackers, one per TrackerName, made on first use.
 */
public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getName();

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, r> mTrackers = new HashMap<TrackerName, r>();

    public synchronized r getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Log.d(TAG, "Making tracker " + trackerId);
            mTrackers.put(trackerId, new r());
        }
        return mTrackers.get(trackerId);
    }
}
