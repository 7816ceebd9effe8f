package com.torrilio.versepopup.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.versepopup.app.database.DbService;

import java.util.List;

/**
 * Copies text as a user would and reads the notification that the monitor shows for it, and the
 * history that it saves.
 */
public final class Clipboard {

    public static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    /** The notification on screen once it no longer says it is retrieving, or null after 20 s. */
    public static Notification shownNotification(Context context) throws InterruptedException {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String retrieving = context.getString(R.string.service_retrieving_text);
        for (int i = 0; i < 200; i++) {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                if (!retrieving.equals(text(notification))) {
                    return notification;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The saved verses, newest first, once there are at least count, or those saved after 5 s.
     * Robolectric keeps a notification as the builder's own object, so it shows the verse text before
     * the monitor's last notify. The row is saved after that notify: a test waits for it before it
     * ends, or the notify lands in the next test.
     */
    public static List<Verse> savedVerses(Context context, int count) throws InterruptedException {
        List<Verse> verses = new DbService(context).getMostRecentVerses(-1);
        for (int i = 0; i < 50 && verses.size() < count; i++) {
            Thread.sleep(100);
            verses = new DbService(context).getMostRecentVerses(-1);
        }
        return verses;
    }

    public static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    public static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
