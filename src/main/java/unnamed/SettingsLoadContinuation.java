/*
 * Success continuation that passes the preceding task's result, together with the app id, settings
 * provider and executor it was built with, to SettingsLoader.loadSettings. The fields are fixed at
 * construction, so every run of then uses the same arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class SettingsLoadContinuation implements SuccessContinuation {
    public final SettingsLoader controller;
    public final String appId;
    public final com.google.firebase.crashlytics.internal.settings.b settingsProvider;
    public final Executor executor;

    public SettingsLoadContinuation(
            SettingsLoader controller,
            String appId,
            com.google.firebase.crashlytics.internal.settings.b settingsProvider,
            Executor executor) {
        this.controller = controller;
        this.appId = appId;
        this.settingsProvider = settingsProvider;
        this.executor = executor;
    }

    @NonNull
    @Override
    public Task then(@Nullable Object obj) throws Exception {
        // The result is cast to AppSettings, so a non-null value of any other type throws
        // ClassCastException, while null passes through the cast; the trailing true is passed
        // unchanged.
        SettingsLoader.loadSettings(controller, (AppSettings) obj, appId, settingsProvider, executor, true);
        // No follow-up task is produced.
        return null;
    }
}
