package com.norlenor.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;

/**
 * Persistent storage for the Notifications opt-in state
 */
public class OptInNotificationsState {
    private final String PREFERENCES_NAME = "norlenor.configuration";

    public final String PERSISTENT_SETTINGS_OPTIN_NOTIFICATIONS_KEY = "norlenor.configuration.optin_notifications";

    private boolean optInNotifications;
    private SharedPreferences preferences;

    public OptInNotificationsState(@NonNull Context context, @NonNull NorleNor.Configuration configuration) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        optInNotifications = preferences.getBoolean(PERSISTENT_SETTINGS_OPTIN_NOTIFICATIONS_KEY, configuration.getOptInNotificationsDefault());
    }

    public boolean getOptInNotifications() {
        return optInNotifications;
    }

    public void setOptInNotifications(boolean optInNotifications) {
        this.optInNotifications = optInNotifications;
        preferences.edit().putBoolean(PERSISTENT_SETTINGS_OPTIN_NOTIFICATIONS_KEY, this.optInNotifications).apply();
    }
}
