/*
 * Checks under Robolectric that a BaseFragment subclass logs a screen hit named after its own
 * class once it is added to a running activity.
 */
package com.torrilio.androidcommons.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A screen of a library caller's. */
    public static class VerseListFragment extends BaseFragment {
        @Override
        public Tracker getTracker() {
            // A new Tracker on each call is enough, because the test inspects only the log.
            return new Tracker();
        }
    }

    @Test
    public void reportsItsScreenOnStart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(new VerseListFragment(), "verses").commit();
        // The transaction commit is queued, so the main looper must be idled to run it and start
        // the fragment before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the prefix is matched, so any text after the class name in the log line does not
        // matter.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Hit on screen VerseListFragment")));
    }
}
