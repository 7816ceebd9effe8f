/*
 * Reads the clipboard-monitor preference whenever a registered broadcast arrives and starts
 * ClipboardMonitorService only when that preference is on.
 */
package com.torrilio.versepopup.app.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.torrilio.versepopup.app.R;
import com.torrilio.versepopup.app.service.ClipboardMonitorService;

public class BootCompletedBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = BootCompletedBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Beginning onReceive(...)");

        // Start the clipboard monitor if the user has enabled it
        boolean hasEnabledService;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // When the user has never set the preference, the default comes from the
        // pref_enable_clipboard_monitor_default boolean resource, so a fresh install follows that
        // resource.
        hasEnabledService = sharedPreferences.getBoolean(
                "pref_enable_clipboard_monitor",
                context.getResources().getBoolean(R.bool.pref_enable_clipboard_monitor_default));

        Log.d(TAG, "hasEnabledService: " + hasEnabledService);
        if (hasEnabledService) {
            Intent sIntent = new Intent(context, ClipboardMonitorService.class);
            // Nothing is started when the preference is false, and nothing here stops an already
            // running service.
            context.startService(sIntent);
        }

    }
}
