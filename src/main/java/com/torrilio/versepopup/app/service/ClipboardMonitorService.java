/*
 * Watches the system clipboard in the background, finds Bible verse references in copied text and
 * shows a notification that fills in with the passage text fetched from BibleGateway. onCreate
 * registers the clipboard listener and onDestroy removes it. Each change passes null checks, a
 * one-second debounce, a connectivity check and reference extraction, then hands the verse
 * references and the chosen language and version to showVerseNotification. That method posts a
 * progress notification, fetches each passage through getScripture on a worker thread, replaces
 * the notification with the text and saves it through DbService. Offline and no-reference cases
 * get a short-lived notice, and each outcome is sent as an analytics event.
 */
package com.torrilio.versepopup.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.torrilio.androidcommons.AppConstants;
import com.torrilio.androidcommons.model.BibleReference;
import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.androidcommons.util.BibleGatewayVersions;
import com.torrilio.androidcommons.util.BibleReferenceUtil;
import com.torrilio.androidcommons.util.NetUtil;
import com.torrilio.androidcommons.util.parser.BibleGatewayParser;
import com.torrilio.versepopup.app.MainActivity;
import com.torrilio.versepopup.app.MyApplication;
import com.torrilio.versepopup.app.R;
import com.torrilio.versepopup.app.database.DbService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClipboardMonitorService extends Service {
    /**
     * Fixed ID, so each new verse notification replaces the previous one instead of stacking; the
     * temporary ID sits one above it so the two never collide.
     */
    private static final int NOTIFICATION_ID = 12341;
    private static final int TEMP_NOTIFICATION_ID = NOTIFICATION_ID + 1;

    static final String TAG = ClipboardMonitorService.class.getName();

    /**
     * Created in onCreate; the worker thread in showVerseNotification uses it to save each
     * finished verse.
     */
    DbService dbService;

    ClipboardManager mClipboardManager;

    SharedPreferences mDefaultSharedPreferences;
    /**
     * Both are reloaded on every processed change: the default preferences hold the user's
     * settings, and the private file named "mSharedPreferences" holds the last-used language and
     * version.
     */
    SharedPreferences mSharedPreferences;

    /*
        Time of the last processed clipboard change; changes arriving within a second of it are ignored.
     */
    long lastTimeCalled = 0;

    /**
     * Reacts to clipboard changes and shows a notification for any Bible references found in the copied text.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        public void onPrimaryClipChanged() {
            Log.v(TAG, "onPrimaryClipChanged");

            ClipData clipData = mClipboardManager.getPrimaryClip();
            if (clipData == null) {
                Log.d(TAG, "Not processing because: clipData == null");
                // No data to use
                return;
            }

            // Only the first item of the clip is examined; any further items are ignored.
            ClipData.Item clipDataItem = clipData.getItemAt(0);
            if (clipDataItem == null) {
                Log.d(TAG, "Not processing because: clipDataItem == null");
                return;
            }

            CharSequence charSequence = clipDataItem.getText();
            if (charSequence == null) {
                Log.d(TAG, "Not processing because: charSequence == null");
                return;
            }

            // The debounce runs only after the clip is known to hold text, so empty clips never
            // move the window. Example: last processed at 10000 ms, a change at 10800 ms gives 800
            // ≤ 1000 and is dropped without updating lastTimeCalled, while one at 11001 ms is
            // processed.
            long thisTimeCalled = System.currentTimeMillis();

            // handle last timeCalled
            if (thisTimeCalled - lastTimeCalled <= 1000) {
                Log.d(TAG, "Not processing because: thisTimeCalled - lastTimeCalled = " + (thisTimeCalled - lastTimeCalled));
                return;
            }
            // The window restarts here, before the connectivity check, so a copy made while
            // offline still blocks another copy within the next second.
            lastTimeCalled = System.currentTimeMillis();

            // Without a connection nothing can be fetched, so the user gets the temporary notice
            // and the case is reported as an analytics event.
            if (!NetUtil.isInternetConnected(ClipboardMonitorService.this)) {
                Log.d(TAG, "Not processing because: " + getString(R.string.service_internet_not_connected));
                showTempNotification(getString(R.string.service_internet_not_connected), null);
                sendGAEvent(getString(R.string.service_internet_not_connected));
                return;
            }

            // Read fresh on each change so settings altered while the service runs apply to the
            // next copy.
            mDefaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ClipboardMonitorService.this);
            mSharedPreferences = getSharedPreferences("mSharedPreferences", Context.MODE_PRIVATE);

            // valid clip data was copied
            String clipText = charSequence.toString();

            // Extract references from text
            List<BibleReference> bibleReferences = BibleReferenceUtil.extractBibleReferencesFromString(clipText);
            // Keeps only references whose isAnyVerseType is true; other extracted references are
            // dropped before the empty check below.
            List<BibleReference> bibleVerseReferences = new ArrayList<BibleReference>();
            for(BibleReference bibleReference : bibleReferences) {
                if (bibleReference.isAnyVerseType()) {
                    bibleVerseReferences.add(bibleReference);
                }
            }

            if (bibleVerseReferences.size() == 0) {
                // Only if user wants it
                Log.d(TAG, "Not processing because: " + getString(R.string.service_no_reference_detected));
                // The fallback comes from a boolean resource; the analytics event below is sent
                // whether or not the notice is shown.
                boolean isShowInvalid = mDefaultSharedPreferences.getBoolean("pref_show_invalid_bible_reference", getResources().getBoolean(R.bool.pref_show_default_invalid));
                Log.d(TAG, "isShowInvalid: " + isShowInvalid);
                if (isShowInvalid) {
                    showTempNotification(getString(R.string.service_no_reference_detected), clipText);
                }
                sendGAEvent(getString(R.string.service_no_reference_detected));
                return;
            }

            final String languageToDisplay;
            final String versionToDisplay;
            // With the last-used option on, language and version come from the private file,
            // otherwise from the user's chosen preferences; both branches share the same resource
            // defaults.
            if (mDefaultSharedPreferences.getBoolean("pref_prefer_last_version_used", getResources().getBoolean(R.bool.pref_prefer_last_version_default))) {
                // prefer last used version
                languageToDisplay = mSharedPreferences.getString("pref_language_last_used", getResources().getString(R.string.pref_prefer_last_version_default_language));
                versionToDisplay = mSharedPreferences.getString("pref_version_last_used", getResources().getString(R.string.pref_version_default));
            } else {
                // use default settings
                languageToDisplay = mDefaultSharedPreferences.getString("pref_language", getResources().getString(R.string.pref_prefer_last_version_default_language));
                versionToDisplay = mDefaultSharedPreferences.getString("pref_version", getResources().getString(R.string.pref_version_default));
            }

            showVerseNotification(bibleVerseReferences, languageToDisplay, versionToDisplay);
            sendGAEvent("showVerseNotification");
        }
    };

    private String[] getArrayInLocale(int id, String language) {
        String[] returnValue;
        Locale locale = getResources().getConfiguration().locale;
        Locale languageLocale = new Locale(language);
        Configuration configuration = new Configuration();
        configuration.locale = languageLocale;
        getResources().updateConfiguration(configuration, null);
        returnValue = getResources().getStringArray(id);
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, null);
        return returnValue;
    }

    /**
     * On Lollipop (API 21) and later the status-bar drawable is used; earlier releases get the
     * launcher mipmap.
     */
    private static int getNotificationIcon (){
        boolean whiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return whiteIcon ? R.drawable.ic_stat_notification : R.mipmap.ic_launcher;
    }

    /**
     * Every event goes through the app tracker from MyApplication under the category "Service
     * Execution", with the given text as its action.
     */
    final void sendGAEvent(String eventAction) {
        ((MyApplication)getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                .setCategory("Service Execution")
                .setAction(eventAction)
                .build());
    }

    /**
     * Shows a notification for 4 s and then cancels it. It has its own ID, so a verse notification
     * stays on screen beside it and after it.
     */
    final void showTempNotification(final String title, final String detail) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentTitle(title)
                .setContentText(detail)
                .setSmallIcon(getNotificationIcon());

        // The show, wait and cancel steps run on their own thread so the 4 s sleep never blocks
        // the caller; an interrupted sleep only logs and cancels early.
        new Thread(new Runnable() {
            @Override
            public void run() {
                notificationManager.notify(TEMP_NOTIFICATION_ID, notificationBuilder.build());
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    Log.v(TAG, "sleep failure");
                }
                notificationManager.cancel(TEMP_NOTIFICATION_ID);
            }
        }).start();
    }

    /**
     * Builds the title from all references, posts a progress notification, then fetches the text
     * on a worker thread and replaces that notification under the same ID. Example: with
     * normalized strings A and B the title is "A; B" followed by two spaces and the version code.
     */
    final void showVerseNotification(final List<BibleReference> bibleReferences, final String languageToDisplay, final String versionToDisplay) {
        // The short code appears in the title and is passed as the version parameter of every
        // fetch.
        final String versionCode = BibleGatewayVersions.getVersionCode(versionToDisplay);

        // Build the verses text so it can be displayed in notification and also TextView
        final StringBuilder sbReferences = new StringBuilder();
        for(BibleReference bibleReference : bibleReferences) {
            if (sbReferences.length() != 0) {
                sbReferences.append("; ");
            }
            sbReferences.append(bibleReference.toNormalizedString());
        }
        final String title = sbReferences + "  " + versionCode;
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(getString(R.string.service_retrieving_text))
                .setSmallIcon(getNotificationIcon());

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Indeterminate progress (max 0, progress 0) shows an animated bar while the
                // passages download.
                notificationBuilder.setProgress(0, 0, true);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                // Creates an Intent for the Activity
                Intent notifyIntent = new Intent(ClipboardMonitorService.this, MainActivity.class);
                // Creates the PendingIntent
                PendingIntent pendingIntent = PendingIntent.getActivity(ClipboardMonitorService.this, 0, notifyIntent, 0);

                // Get multiple verses in data list
                StringBuilder bigVerses = new StringBuilder();
                int verseCount = 0;
                for(BibleReference bibleReference : bibleReferences) {
                    if (bigVerses.length() != 0) {
                        bigVerses.append("\n");
                    }

                    String normalizedText = bibleReference.toNormalizedString();
                    // With two or more references each line is prefixed, e.g. "A - text" then "B -
                    // text" on the next line; a single reference shows its text alone.
                    if (bibleReferences.size() > 1) {
                        // Not a single verse, so we'll show its reference in the text output
                        bigVerses.append(normalizedText + " - ");
                    }

                    // In the free flavor only the first verse is fetched; the others show an ad text
                    String verseText = verseCount > 0 && "free".equalsIgnoreCase(AppConstants.Flavor.free.name()) ? getString(R.string.multi_verse_text_ad) : getScripture(normalizedText, versionCode);
                    bigVerses.append(verseText);
                    verseCount++;
                }

                // The progress bar is cleared and auto-cancel is set so the notification
                // disappears once tapped.
                notificationBuilder.setContentText(bigVerses)
                        .setProgress(0, 0, false)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                // Show the full text in an expanded notification
                notificationManager.notify(NOTIFICATION_ID,
                        notificationBuilder.setStyle(
                                new Notification.BigTextStyle().bigText(bigVerses)).build());

                // The stored verse keeps the joined reference line and the full body as shown,
                // with the language and version names rather than the short code.
                Verse verse = new Verse(sbReferences.toString(), bigVerses.toString(), languageToDisplay, versionToDisplay);
                dbService.addVerse(verse);
            }
        }).start();
    }

    /**
     * Builds the BibleGateway passage URL with search and version as query parameters, which
     * Uri.Builder encodes, then parses the page with BibleGatewayParser; this does network I/O, so
     * it is called from the worker thread.
     */
    public String getScripture(String passage, String translationVersion) {
        Uri baseUri = Uri.parse("https://www.biblegateway.com/passage/");
        Uri actionUri = baseUri.buildUpon().appendQueryParameter("search", passage).build();
        actionUri = actionUri.buildUpon().appendQueryParameter("version", translationVersion).build();
        return new BibleGatewayParser().parseUrl(actionUri.toString());
    }

    /**
     * Returning null means clients cannot bind; the service runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.v(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v(TAG, "onCreate");
        dbService = new DbService(this);
        mClipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener stays registered for the whole service lifetime and is removed in
        // onDestroy.
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy");
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }
}
