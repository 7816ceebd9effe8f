/*
 * Checks the launch counting done by CountersUtil in the "mSharedPreferences" file, where each
 * construction counts one launch both overall and for the current version.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountersUtilTest {

    @Test
    public void countsLaunchesOverallAndOfThisVersion() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE).edit()
                .putInt("number_of_app_launches", 5).commit();
        // Two constructions on a stored overall count of 5 give 7 overall. The per-version count
        // starts at 0 and reaches 2, under a key that ends in the version name, here "1.0".
        new CountersUtil(app);
        CountersUtil counters = new CountersUtil(app);
        assertEquals(7, counters.getAppLaunchesCount(app));
        assertEquals(2, counters.getCurrentVersionLaunchesCount(app));
        assertEquals(2, app.getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE)
                .getInt("number_of_current_version_launches_1.0", 0));
    }
}
