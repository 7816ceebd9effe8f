/*
 * Counts app launches in the "mSharedPreferences" preferences file. Each construction raises both
 * a total launch counter and a counter kept per version name, and the getters read those values
 * back. The version key lives in a static field that only the constructor sets, so an instance
 * must be built before the per-version count can be read.
 */
package com.torrilio.androidcommons.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class CountersUtil
{
    private static final String TAG = CountersUtil.class.getSimpleName();

    private static PackageInfo pInfo;
    /**
     * Stays "-1" when the package lookup fails, so those launches share a single "-1" version key.
     */
    static String appVersionName = "-1";
    static String number_of_app_launches = "number_of_app_launches";
    static String number_of_current_version_launches;

    public CountersUtil(Context context)
    {

        try
        {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        // For versionName "2.1" the key is "number_of_current_version_launches_2.1", so each new
        // version starts counting from 0.
        number_of_current_version_launches = "number_of_current_version_launches_" + appVersionName;

        SharedPreferences sharedPref = context.getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE);

        int numberOfAppLaunches = sharedPref.getInt(number_of_app_launches, 0);
        int numberOfCurrentVersionLaunches = sharedPref.getInt(number_of_current_version_launches, 0);

        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();

        // Pre-increment stores the stored count plus one, so the first launch stores 1.
        sharedPrefEditor.putInt(number_of_app_launches, ++numberOfAppLaunches);
        sharedPrefEditor.putInt(number_of_current_version_launches, ++numberOfCurrentVersionLaunches);

        // commit writes synchronously, so getters called afterwards see the new values.
        sharedPrefEditor.commit();
    }

    public int getAppLaunchesCount(Context context)
    {
        SharedPreferences sharedPref = context.getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE);

        int numberOfAppLaunches = sharedPref.getInt(number_of_app_launches, 0);

        Log.i(TAG, "numberOfAppLaunches: " + numberOfAppLaunches);

        return numberOfAppLaunches;
    }

    public int getCurrentVersionLaunchesCount(Context context)
    {
        SharedPreferences sharedPref = context.getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE);

        int numberOfCurrentVersionLaunches = sharedPref.getInt(number_of_current_version_launches, 0);

        Log.i(TAG, "numberOfCurrentVersionLaunches: " + numberOfCurrentVersionLaunches);

        return numberOfCurrentVersionLaunches;
    }


}
