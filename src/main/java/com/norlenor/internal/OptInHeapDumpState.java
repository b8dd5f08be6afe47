/*
 * Stores the heap dump opt-in flag in the same preferences file as the analytics state, under its
 * own key. Only the configuration default is cached. Each get reads preferences again, so a value
 * written by apply is seen at once, and the default is returned while nothing is stored.
 */
package com.norlenor.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;

/**
 * Persistent storage for the heap dump opt-in state
 */
public class OptInHeapDumpState {
    private final String PREFERENCES_NAME = "norlenor.configuration";
    private final String PERSISTENT_SETTINGS_OPTOUT_KEY = "norlenor.configuration.optout.heapdump";
    private SharedPreferences mPreferences;
    private final boolean mOptInHeapDumpDefault;

    public OptInHeapDumpState(@NonNull Context context, @NonNull NorleNor.Configuration configuration) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mOptInHeapDumpDefault = configuration.getOptInHeapDumpDefault();
    }

    public boolean getOptInHeapDump() {
        return mPreferences.getBoolean(PERSISTENT_SETTINGS_OPTOUT_KEY, mOptInHeapDumpDefault);
    }

    public void setOptInHeapDump(boolean optInHeapDump) {
        mPreferences.edit().putBoolean(PERSISTENT_SETTINGS_OPTOUT_KEY, optInHeapDump).apply();
    }
}
