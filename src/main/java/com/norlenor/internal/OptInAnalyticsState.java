/*
 * Keeps the analytics opt-in flag both in memory and in private shared preferences, under the key
 * held in PERSISTENT_SETTINGS_OPTOUT_KEY. The stored value is read once in the constructor, with
 * the configuration default used when nothing is stored. Each set updates the field and then
 * writes through apply.
 */
package com.norlenor.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;

/**
 * Persistent storage for the Analytics opt-in state
 */
public class OptInAnalyticsState {
    private final String PREFERENCES_NAME = "norlenor.configuration";

    public final String PERSISTENT_SETTINGS_OPTOUT_KEY = "norlenor.configuration.optout";

    private boolean optInAnalytics;
    private SharedPreferences preferences;

    public OptInAnalyticsState(@NonNull Context context, @NonNull NorleNor.Configuration configuration) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The stored boolean is the opt-in value itself: true here is returned as true by
        // getOptInAnalytics.
        optInAnalytics = preferences.getBoolean(PERSISTENT_SETTINGS_OPTOUT_KEY, configuration.getOptInAnalyticsDefault());
    }

    public boolean getOptInAnalytics() {
        return optInAnalytics;
    }

    public void setOptInAnalytics(boolean optInAnalytics) {
        this.optInAnalytics = optInAnalytics;
        preferences.edit().putBoolean(PERSISTENT_SETTINGS_OPTOUT_KEY, this.optInAnalytics).apply();
    }

}
