/*
 * Runs the clipboard monitor service under Robolectric and copies text as a user would. It then
 * reads the notification the monitor shows and the history rows it saves. The cases are a
 * reference that is looked up, several references at once, text with no reference, and being
 * offline. The Clipboard helpers poll with sleeps until the expected state appears, because the
 * result is not there as soon as the copy returns.
 */
package com.torrilio.versepopup.app.service;

import static com.torrilio.versepopup.app.Clipboard.copy;
import static com.torrilio.versepopup.app.Clipboard.savedVerses;
import static com.torrilio.versepopup.app.Clipboard.shownNotification;
import static com.torrilio.versepopup.app.Clipboard.text;
import static com.torrilio.versepopup.app.Clipboard.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.versepopup.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipboardMonitorServiceTest {

    /**
     * The expected ESV text of John 3:16, used both as the notification text and as the saved
     * scripture.
     */
    static final String JOHN_3_16 = "For God so loved the world, that he gave his only Son, that whoever believes"
            + " in him should not perish but have eternal life.";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startMonitor() {
        // Created and started before each test, with flags 0 and start id 1, so that every copy is
        // seen.
        Robolectric.buildService(ClipboardMonitorService.class).create().startCommand(0, 1);
    }

    @Test
    public void copiedReferenceShowsItsVerseAndIsSaved() throws Exception {
        copy(app, "John 3:16");
        Notification notification = shownNotification(app);
        // With no version chosen, the title carries ESV and the saved verse is English, ESV.
        assertEquals("John 3:16  ESV", title(notification));
        assertEquals(JOHN_3_16, text(notification));

        List<Verse> verses = savedVerses(app, 1);
        assertEquals(1, verses.size());
        assertEquals("John 3:16", verses.get(0).getReference());
        assertEquals(JOHN_3_16, verses.get(0).getScripture());
        assertEquals("English", verses.get(0).getLanguage());
        assertEquals("English Standard Version (ESV)", verses.get(0).getVersion());
    }

    @Test
    public void freeFlavorFetchesOnlyTheFirstOfSeveralReferences() throws Exception {
        // The second reference is in the same book, yet the title is expected to spell out the
        // book for both.
        copy(app, "Romans 8:28; 12:1-2");
        Notification notification = shownNotification(app);
        assertEquals("Romans 8:28; Romans 12:1-2  ESV", title(notification));
        // Only the first reference gets its text; the second gets the ad string in its place, and
        // only one row is saved.
        assertEquals("Romans 8:28 - And we know that for those who love God all things work together for good,"
                + " for those who are called according to his purpose.\nRomans 12:1-2 - "
                + app.getString(R.string.multi_verse_text_ad), text(notification));
        assertEquals(1, savedVerses(app, 1).size());
    }

    @Test
    public void textWithoutReferenceGivesANoticeOnlyWhenAskedFor() throws Exception {
        copy(app, "Nothing to look up here");
        // No notice is expected, so there is nothing to poll for; the half-second sleep gives the
        // monitor time to act first.
        Thread.sleep(500);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_show_invalid_bible_reference", true).commit();
        // A copy within a second of the last one is dropped, so the wait is just over a second.
        Thread.sleep(1100);
        copy(app, "Still nothing");
        Notification notification = shownNotification(app);
        assertEquals(app.getString(R.string.service_no_reference_detected), title(notification));
        assertEquals("Still nothing", text(notification));
        // Still empty after savedVerses has waited its full time, so no row is saved for text
        // without a reference.
        assertTrue(savedVerses(app, 1).isEmpty());
    }

    @Test
    public void offlineGivesTheNotConnectedNoticeAndAChangeWithinASecondIsDropped() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the monitor report that it is not connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        copy(app, "John 3:16");
        assertEquals(app.getString(R.string.service_internet_not_connected), title(shownNotification(app)));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The network is back, but this copy comes within a second of the last one, so it is
        // dropped and the old notice is still the one shown.
        copy(app, "Romans 8:28");
        Thread.sleep(500);
        assertEquals(app.getString(R.string.service_internet_not_connected), title(shownNotification(app)));
    }
}
