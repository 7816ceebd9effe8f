/*
 * Same pattern for ordinary fragments: onCreate stores the tracker the subclass supplies through
 * getTracker, and every onStart logs and sends a screen view named after the subclass's simple
 * class name. The tracker is used unchecked, so getTracker must not return null.
 */
package com.torrilio.androidcommons.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class BaseFragment extends Fragment implements TrackerFactory {

    protected Tracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tracker = getTracker();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(getClass().getName(), "Beginning onStart()");

        // [BEGIN] Analytics
        tracker.setScreenName(getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // [END] Analytics
    }
}
