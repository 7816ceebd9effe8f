/*
 * Launches other apps through intents for common tasks: choosing or capturing an image, opening a
 * store listing or developer page, and opening a mail composer. The image launches use
 * startActivityForResult with one of the request-code fields, so the calling Activity's
 * onActivityResult can tell which one returned. The store and mail launches catch
 * ActivityNotFoundException and show a toast instead of failing. The store launches try a market:
 * URI first and fall back to an https link.
 */
package com.torrilio.androidcommons.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.torrilio.androidcommons.R;

public class AndroidUtil {
	
	/**
	 * Request codes passed to startActivityForResult below; onActivityResult receives the same
	 * value back. They are not final, so assigning one changes every later launch that uses it.
	 */
	public static int TAKE_PICTURE = 15;
	public static int PICK_PICTURE = 16;
	public static int PICK_OR_TAKE_PICTURE = 17;

	public static boolean isGooglePlayInstalled(Context context) {
		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			// A missing package throws NameNotFoundException, which the catch turns into false.
			PackageInfo info = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
			// The legacy "Market" app does not count as Google Play
			String label = (String) info.applicationInfo.loadLabel(pm);
			// A null label also counts as not installed.
			app_installed = (label != null && !label.equals("Market"));
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Turns ActivityNotFoundException into false, so callers can retry with another URI without
	 * their own try block.
	 */
	private static boolean isSuccessfulStartActivity(Context context, Intent intent) {
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException ex) {
			return false;
		}
	}

	public static void pickPicture(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, appName), PICK_PICTURE);
	}

	public static void rateUsInGooglePlay(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market: scheme needs a store app to handle it. If none does, the same intent is
		// retried with an https link a browser can open, and the toast appears only when both
		// attempts fail.
		intent.setData(Uri.parse("market://details?id=" + context.getApplicationInfo().packageName));
		if (!isSuccessfulStartActivity(context, intent)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" 
					+ context.getApplicationInfo().packageName));
			if (!isSuccessfulStartActivity(context, intent)) {
				Toast.makeText(context, context.getString(R.string.toast_error_play_store), Toast.LENGTH_LONG).show();
			}
		}
	}

	public static void seeOtherAppsInGooglePlay(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Same two-step fallback as rateUsInGooglePlay, but the developer id comes from a string
		// resource.
		intent.setData(Uri.parse("market://developer?id=" 
				+ context.getString(R.string.play_store_url_torrilio)));
		if (!isSuccessfulStartActivity(context, intent)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" 
					+ context.getString(R.string.play_store_url_torrilio)));
			if (!isSuccessfulStartActivity(context, intent)) {
				Toast.makeText(context, context.getString(R.string.toast_error_play_store), Toast.LENGTH_LONG).show();
			}
		}
	}

	public static void sendEmail(Context context, String subject) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, 
				context.getString(R.string.app_name) + " - " + subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, 
				context.getString(R.string.email_greeting));//TODO:Use app-specific greeting?
		emailIntent.setType("text/plain");
		emailIntent.setData(Uri.parse("mailto:" + context.getString(R.string.email_torrilio)));
		// NEW_TASK lets startActivity work when context is not an Activity.
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
		try {
			context.startActivity(Intent.createChooser(emailIntent, 
					"Email"));
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, 
					context.getString(R.string.toast_error_email_client),
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void showAppsAbleTakePickPhoto(Activity activity, String appName, String titlePrefix) {
		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
		pickIntent.setType("image/*");
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Intent chooserIntent = Intent.createChooser(pickIntent, titlePrefix);
		// The chooser lists apps that return an existing image, and EXTRA_INITIAL_INTENTS adds the
		// camera capture intent as an extra choice placed first.
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { takePhotoIntent });
		activity.startActivityForResult(chooserIntent, PICK_OR_TAKE_PICTURE);
	}

	public static void takePicture(Activity activity, String appName) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(Intent.createChooser(intent, appName), TAKE_PICTURE);
	}
	
}
