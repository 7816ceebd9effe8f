/*
 * Turns a selected options-menu item into a dialog so that several screens can share the same
 * standard menu entries. Each recognized item fills a title and an HTML message; rate, more apps,
 * help translate and suggestions also attach a Yes action that opens the store or an email, while
 * report bug and about only show text. The method returns true when it showed a dialog and false
 * for any other item, so the caller can handle that item itself.
 */
package com.torrilio.versepopup.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import com.torrilio.androidcommons.util.AndroidUtil;
import com.torrilio.versepopup.app.R;

import java.util.Calendar;

public abstract class AppUtil {

    public static boolean handleStandardMenuOptions(final Context context, MenuItem item) {
        // Final so the anonymous listeners can read it when clicked; the email actions use the
        // dialog title as their argument.
        final StringBuilder title = new StringBuilder();
        StringBuilder detail = new StringBuilder();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);

        // Yes button clicked
        DialogInterface.OnClickListener onClickListener = null;
        // The first four cases add a No button and a Yes action; report bug and about get only a
        // Yes button whose listener stays null, so pressing it just closes the dialog.
        switch (item.getItemId()) {
            case R.id.menu_rate:
                title.append(context.getString(R.string.action_rate_app));
                detail.append(context.getString(R.string.dialog_rate_app_summary, context.getString(R.string.dialog_yes)));
                onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AndroidUtil.rateUsInGooglePlay(context);
                    }
                };
                builder.setNegativeButton(context.getString(R.string.dialog_no), null);
                break;

            case R.id.menu_more:
                title.append(context.getString(R.string.action_more_apps));
                detail.append(context.getString(R.string.dialog_more_apps_summary, context.getString(R.string.dialog_yes)));
                onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AndroidUtil.seeOtherAppsInGooglePlay(context);
                    }
                };
                builder.setNegativeButton(context.getString(R.string.dialog_no), null);
                break;

            case R.id.menu_help_translate:
                title.append(context.getString(R.string.action_help_translate));
                detail.append(context.getString(R.string.dialog_help_translate_summary, context.getString(R.string.dialog_yes)));
                onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AndroidUtil.sendEmail(context, title.toString());
                    }
                };
                builder.setNegativeButton(context.getString(R.string.dialog_no), null);
                break;

            case R.id.menu_provide_suggestions:
                title.append(context.getString(R.string.action_provide_suggestions));
                detail.append(context.getString(R.string.dialog_provide_suggestions_summary, context.getString(R.string.dialog_yes)));
                onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AndroidUtil.sendEmail(context, title.toString());
                    }
                };
                builder.setNegativeButton(context.getString(R.string.dialog_no), null);
                break;

            case R.id.menu_report_bug:
                title.append(context.getString(R.string.action_report_bug));
                detail.append(context.getString(R.string.dialog_report_bug_summary));
                break;

            case R.id.menu_about:
                int versionCode = -1;
                String versionName = "-1";
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                title.append(context.getString(R.string.action_about));

                detail.append(context.getString(R.string.dialog_about_summary,
                        new StringBuffer()
                                .append(context.getString(R.string.app_name))
                                .append("<br/>v")
                                .append(versionName)
                                .append(".")
                                .append(versionCode)
                                .append(".")
                                .append(1)
                                .append("-")
                                .append("release"),
                        Calendar.getInstance().get(Calendar.YEAR)));
                detail.append(context.getString(R.string.dialog_about_rights));
                detail.append(context.getString(R.string.dialog_about_more_info));
                break;

            default:
                break;
        }

        // An empty title means the item matched no case, so no dialog is built.
        if (title.length() != 0) {
            builder.setPositiveButton(context.getString(R.string.dialog_yes), onClickListener);
            builder.setTitle(title);

            // Html.fromHtml turns the markup, such as the br tags in the about text, into styled
            // text.
            builder.setMessage(Html.fromHtml(detail.toString()));
            AlertDialog dialog = builder.create();
            dialog.show();
            // Make the textview clickable. Must be called after show()
            TextView dialogText = (TextView) dialog.findViewById(android.R.id.message);
            // LinkMovementMethod lets links in the message open when tapped.
            dialogText.setMovementMethod(LinkMovementMethod.getInstance());

            // True tells the caller the menu item was consumed.
            return true;
        }

        return false;
    }
}
