/*
 * Checks AndroidUtil and KeyboardUtil under Robolectric. The Play Store links fall back to their
 * web address when only a browser resolves them, and an error toast appears when nothing resolves
 * at all. The test also covers the email chooser, the picture intents and their request codes, the
 * Play Store installed check, and showing and hiding the soft keyboard. Every call goes through
 * one real Activity, and each test then inspects what the shadow application or activity recorded.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torrilio.versepopup.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {

    /**
     * The shadow of this application records started activities and holds the package manager that
     * the tests configure.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    // The app calls these from its screens
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Only a browser is installed: no store app handles market:// addresses. */
    private void onlyABrowser(String webAddress) {
        // With activity checks on, starting an intent that nothing resolves throws instead of
        // being recorded.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress)), browser);
    }

    @Test
    public void storePagesFallBackToTheWebAddress() {
        String rate = "https://play.google.com/store/apps/details?id=com.torrilio.versepopup.app";
        onlyABrowser(rate);
        AndroidUtil.rateUsInGooglePlay(activity);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second start.
        assertEquals(rate, shadowOf(app).getNextStartedActivity().getDataString());

        // The developer id comes from a string resource.
        String others = "https://play.google.com/store/apps/developer?id=" + app.getString(R.string.play_store_url_torrilio);
        onlyABrowser(others);
        AndroidUtil.seeOtherAppsInGooglePlay(activity);
        assertEquals(others, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNeitherStoreNorBrowserAToastSaysSo() {
        // No activity is registered at all, so both the store address and the web address fail and
        // the error toast is the only visible result.
        shadowOf(app).checkActivities(true);
        AndroidUtil.rateUsInGooglePlay(activity);
        assertEquals(app.getString(R.string.toast_error_play_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailGoesThroughAChooser() {
        AndroidUtil.sendEmail(activity, "Suggestions");
        // The intent that was started is a chooser, and the actual email intent travels inside it
        // as EXTRA_INTENT.
        Intent email = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is "VersePopup - " followed by the text that was passed in.
        assertEquals("VersePopup - Suggestions", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("mailto:" + app.getString(R.string.email_torrilio), email.getDataString());
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
    }

    @Test
    public void picturesStartForTheirRequestCodes() {
        AndroidUtil.takePicture(activity, "VersePopup");
        // This intent is started for a result on the activity rather than the application, so the
        // activity's shadow holds it; like the email intent, it is wrapped inside a chooser.
        IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AndroidUtil.TAKE_PICTURE, take.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) take.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        AndroidUtil.pickPicture(activity, "VersePopup");
        assertEquals(AndroidUtil.PICK_PICTURE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        AndroidUtil.showAppsAbleTakePickPhoto(activity, "VersePopup", "Pick");
        assertEquals(AndroidUtil.PICK_OR_TAKE_PICTURE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void playCountsAsInstalledOnlyUnderItsOwnName() {
        // With no packages installed, the check is false.
        assertFalse(AndroidUtil.isGooglePlayInstalled(app));
        PackageInfo market = new PackageInfo();
        market.packageName = "com.android.vending";
        market.applicationInfo = new ApplicationInfo();
        market.applicationInfo.packageName = market.packageName;
        market.applicationInfo.nonLocalizedLabel = "Market";
        shadowOf(app.getPackageManager()).installPackage(market);
        // The package name alone is not enough: with the label "Market" the check stays false, and
        // installing the package again with the label "Google Play Store" makes it true.
        assertFalse(AndroidUtil.isGooglePlayInstalled(app));
        market.applicationInfo.nonLocalizedLabel = "Google Play Store";
        shadowOf(app.getPackageManager()).installPackage(market);
        assertTrue(AndroidUtil.isGooglePlayInstalled(app));
    }

    @Test
    public void keyboardHidesAndToggles() {
        EditText field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown and hidden through the field, and the shadow input method manager
        // tracks whether it is visible.
        KeyboardUtil.showSoftInput(field);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        KeyboardUtil.hideSoftInput(field);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
