/*
 * Lists the stored verse history from DbService and opens a details dialog for a tapped row. Each
 * onResume first starts or stops ClipboardMonitorService according to the saved setting, then
 * rebuilds the rows. The verses field is shared by onResume, which fills it, and the click
 * listener, which reads from it by position. The settings menu item opens SettingsActivity, and
 * every other item goes to AppUtil's shared handler.
 */
package com.torrilio.versepopup.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torrilio.androidcommons.model.verse.Verse;
import com.torrilio.androidcommons.util.BibleGatewayVersions;
import com.torrilio.versepopup.app.database.DbService;
import com.torrilio.versepopup.app.dialogfragment.ItemDetailsDialogFragment;
import com.torrilio.versepopup.app.service.ClipboardMonitorService;
import com.torrilio.versepopup.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: the history of looked-up verses, newest first. A tap on a row shows the
 * verse's details.
 */
public class MainActivity extends FragmentActivity {

    private static final String TAG = MainActivity.class.getName();

    private DbService dbService;
    private ListView listView;
    /**
     * Row i of the adapter is built from element i of this list, so a clicked row's position is
     * also its index here.
     */
    private List<Verse> verses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "Beginning onCreate()");
        dbService = new DbService(this);
        listView = new ListView(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no adapter and no rows until onResume runs, so by the time a row
                // can be clicked this list has been filled.
                ItemDetailsDialogFragment.newInstance(verses.get(position))
                        .show(getSupportFragmentManager(), "item_details");
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "Beginning onResume()");

        // Start or stop the clipboard monitor as the setting says, with the boot receiver's default
        Intent monitorIntent = new Intent(this, ClipboardMonitorService.class);
        // getBoolean returns the resource default only when the key has never been written to the
        // default preferences file.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_clipboard_monitor",
                getResources().getBoolean(R.bool.pref_enable_clipboard_monitor_default))) {
            startService(monitorIntent);
        } else {
            stopService(monitorIntent);
        }

        // Show the history afresh, as the monitor may have added to it
        verses = dbService.getVerses();
        List<String> rows = new ArrayList<String>();
        for (Verse verse : verses) {
            // A row reads as reference, two spaces, then version code; getVersionCode takes the
            // last parenthesised part, so "English Standard Version (ESV)" shows as "John 3:16
            // ESV".
            rows.add(verse.getReference() + "  " + BibleGatewayVersions.getVersionCode(verse.getVersion()));
        }
        // A new adapter replaces the old one on each resume, so rows and the verses list cannot
        // drift apart.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is handled here before the shared handler is asked.
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // AppUtil gets the remaining items first, and the superclass is asked only when AppUtil
        // returns false.
        return AppUtil.handleStandardMenuOptions(this, item) || super.onOptionsItemSelected(item);
    }
}
