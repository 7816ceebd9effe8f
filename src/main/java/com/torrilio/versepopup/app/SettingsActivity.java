package com.torrilio.versepopup.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.torrilio.androidcommons.util.BibleGatewayVersions;

import java.util.Arrays;

/**
 * The settings that the clipboard monitor reads. The version list follows the chosen language, and
 * the chosen language and version are also kept as the last used ones.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = SettingsActivity.class.getName();

    private ListPreference languagePreference;
    private ListPreference versionPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "Beginning onCreate()");
        addPreferencesFromResource(R.xml.preferences);

        String[] languages = BibleGatewayVersions.getLanguagesArray();
        languagePreference = (ListPreference) findPreference("pref_language");
        languagePreference.setEntries(languages);
        languagePreference.setEntryValues(languages);
        versionPreference = (ListPreference) findPreference("pref_version");
        showVersionsOf(languagePreference.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "Beginning onSharedPreferenceChanged(" + key + ")");
        if ("pref_language".equals(key)) {
            showVersionsOf(languagePreference.getValue());
        }
        if ("pref_language".equals(key) || "pref_version".equals(key)) {
            // Read by the monitor when "prefer last used version" is on
            getSharedPreferences("mSharedPreferences", MODE_PRIVATE).edit()
                    .putString("pref_language_last_used", languagePreference.getValue())
                    .putString("pref_version_last_used", versionPreference.getValue())
                    .apply();
        }
    }

    /**
     * Fills the version list with the language's versions. A version that is not among them gives
     * way to the first.
     */
    private void showVersionsOf(String language) {
        String[] versions = BibleGatewayVersions.getVersionsArray(language);
        versionPreference.setEntries(versions);
        versionPreference.setEntryValues(versions);
        if (!Arrays.asList(versions).contains(versionPreference.getValue())) {
            versionPreference.setValue(versions[0]);
        }
    }
}
