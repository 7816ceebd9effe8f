/*
 * Checks that the settings screen feeds the rest of the app. Choosing a language swaps the version
 * list, and the chosen version is the one the clipboard monitor uses for a copied reference.
 */
package com.torrilio.versepopup.app;

import static com.torrilio.versepopup.app.Clipboard.copy;
import static com.torrilio.versepopup.app.Clipboard.savedVerses;
import static com.torrilio.versepopup.app.Clipboard.shownNotification;
import static com.torrilio.versepopup.app.Clipboard.title;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.torrilio.androidcommons.util.BibleGatewayVersions;
import com.torrilio.versepopup.app.service.ClipboardMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private ListPreference list(String key) {
        return (ListPreference) activity.findPreference(key);
    }

    @Test
    public void versionListFollowsTheChosenLanguage() {
        list("pref_language").setValue("Deutsch");
        assertEquals(Arrays.asList(BibleGatewayVersions.getVersionsArray("Deutsch")),
                Arrays.asList(list("pref_version").getEntryValues()));
        // The language change is expected to set the version as well, to the German entry shown.
        assertEquals("Hoffnung für Alle (HOF)", list("pref_version").getValue());
    }

    @Test
    public void monitorUsesTheChosenVersionWithOrWithoutPreferringTheLastUsed() throws Exception {
        list("pref_version").setValue("King James Version (KJV)");
        // Only create() is called, with no startCommand, and the monitor is expected to react to
        // copies from then on.
        Robolectric.buildService(ClipboardMonitorService.class).create();
        copy(app, "John 3:16");
        assertEquals("John 3:16  KJV", title(shownNotification(app)));
        // Waits for the row to be saved, so the monitor's last notify does not land in the next
        // step.
        savedVerses(app, 1);

        ((CheckBoxPreference) activity.findPreference("pref_prefer_last_version_used")).setChecked(true);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The monitor drops a change that comes within a second of the last one, so the wait is a
        // little over a second.
        Thread.sleep(1100);
        copy(app, "John 3:16");
        // With the last used version preferred, KJV still comes back, because it was the version
        // used last.
        assertEquals("John 3:16  KJV", title(shownNotification(app)));
        savedVerses(app, 2);
    }
}
