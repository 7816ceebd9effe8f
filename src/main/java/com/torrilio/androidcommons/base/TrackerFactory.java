/*
 * Supplies the analytics Tracker that the base fragments fetch in onCreate.
 */
package com.torrilio.androidcommons.base;

import com.google.android.gms.analytics.Tracker;

public interface TrackerFactory {

    public Tracker getTracker();
}
