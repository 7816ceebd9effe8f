/*
 * Drives the main screen under Robolectric. Verses stored in the database show up as list rows,
 * and a tap opens a details dialog. The enable setting decides whether the monitor service is
 * started or stopped. The menu's about, rate and settings items are also checked. Each test builds
 * its own activity through setup(), so the lifecycle has already run before any view is read.
 */
package com.torrilio.versepopup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.versepopup.app.database.DbService;
import com.torrilio.versepopup.app.service.ClipboardMonitorService;
import com.torrilio.versepopup.app.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds an English verse with a fixed creation time, so the list order follows the times
     * given.
     */
    private static Verse verse(String reference, String scripture, String version, long date) {
        Verse verse = new Verse(reference, scripture, "English", version);
        verse.setDateCreated(new Date(date));
        return verse;
    }

    @Test
    public void listsSavedVersesNewestFirstAndTapShowsTheVerse() {
        DbService dbService = new DbService(RuntimeEnvironment.getApplication());
        // Inserted oldest first, so the newest-first list is expected in the reverse order.
        dbService.addVerse(verse("John 3:16", "For God so loved the world", "English Standard Version (ESV)", 1000));
        dbService.addVerse(verse("Romans 8:28", "And we know", "King James Version (KJV)", 2000));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen's root view is expected to be the ListView itself, the first child of the
        // content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Each row is the reference, two spaces, then the code from inside the version's
        // parentheses.
        assertEquals("Romans 8:28  KJV", list.getAdapter().getItem(0));
        assertEquals("John 3:16  ESV", list.getAdapter().getItem(1));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Showing the dialog fragment goes through an asynchronous transaction, so the main looper
        // must run before the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment details = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("item_details");
        Dialog dialog = details.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ESV", ((TextView) dialog.findViewById(R.id.version_code)).getText().toString());
        assertEquals("John 3:16", ((TextView) dialog.findViewById(R.id.reference)).getText().toString());
        assertEquals("For God so loved the world", ((TextView) dialog.findViewById(R.id.scripture)).getText().toString());
        // The dialog reports its screen to the tracker when it starts
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Hit on screen ItemDetailsDialogFragment")));

        // Pressing close and running the looper again must dismiss the dialog.
        dialog.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startsTheMonitorWhenTheSettingIsOnAndStopsItWhenOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedService takes the intent off the queue, so the null expected below shows
        // that the second launch started nothing.
        assertEquals(ClipboardMonitorService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_enable_clipboard_monitor", false).commit();
        // A second activity, built after the setting is off, is expected to stop the monitor and
        // start nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(ClipboardMonitorService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void aboutShowsTheNameAndVersionAndRateOpensTheStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        String about = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The about text must hold the app name and the version string; passing the message makes
        // a failure show it.
        assertTrue(about, about.contains("VersePopup") && about.contains("v1.0.1.1-release"));

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        // Accepting the rate dialog must start an activity for this package's store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.torrilio.versepopup.app", store.getDataString());
    }

    @Test
    public void otherMenuItemsAreLeftToTheCaller() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shared handler returns false for settings and opens no dialog, which leaves the item
        // to the activity; the activity then starts SettingsActivity.
        assertFalse(AppUtil.handleStandardMenuOptions(activity, new RoboMenuItem(R.id.menu_settings)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
