/*
 * Sends the boot-completed broadcast and checks whether it starts the clipboard monitor. The
 * monitor should start by default, and not when the enable setting is off.
 */
package com.torrilio.versepopup.app.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.torrilio.versepopup.app.service.ClipboardMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedBroadcastReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running the main looper delivers the broadcast before the started-service queue is read. The
     * result is null when nothing was started.
     */
    private Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheMonitorByDefault() {
        assertEquals(ClipboardMonitorService.class.getName(), boot().getComponent().getClassName());
    }

    @Test
    public void bootLeavesTheMonitorOffWhenTheSettingIsOff() {
        // commit() writes at once, so the setting is in place before the broadcast is sent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_clipboard_monitor", false).commit();
        assertNull(boot());
    }
}
