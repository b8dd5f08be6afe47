package com.norlenor;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.lifecycle.foreground.DefaultForegroundStateMonitor;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.object.PushData;
import com.dorbevex.android.internal.push.PushType;
import com.dorbevex.android.internal.service.CampaignWorkerQueue;
import com.dorbevex.android.internal.utils.InstallationChecker;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.NotificationsUtils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.huawei.hms.push.RemoteMessage;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;


/**
 * Entry point of the NorleNor SDK
 *
 * <p>
 * Methods of this class are used to initialize the SDK, set your FA credentials and many options.
 * </p>
 *
 */
public final class NorleNor {

	/**
	 * This is null until init succeeds, and public methods check it before use.
	 */
	@VisibleForTesting
	public static Hub hub;
	private static final Ln logger = new Ln(NorleNor.class);

	private NorleNor() {
	}

    /**
     * Configure NorleNor SDK
     *
     * <p>
     * This class is used to configure the NorleNor SDK.
     * </p>
     *
     */
    public static class Configuration {

        private final Ln logger = new Ln(this.getClass());
        public String apiKey = "";
        public String environmentProtocol = "https";
        public String environment = "";
        public String environmentDomain = "follow-apps.com";
        public boolean hasEnvironmentSubdomain = true;

        /**
         * {@link NorleNor.ApiMode} of this configuration.
         * {@code PROD} by default.
         */
        public ApiMode apiMode = ApiMode.PROD;
        public int maxBackgroundTimeWithinSession = 120;
        public boolean optInAnalyticsDefault = true;
        public boolean optInNotificationsDefault = true;
        @Deprecated
        public boolean optInHeapDumpDefault = false;
        public boolean archivePushMessages;
        public boolean archiveInAppMessages;
        public boolean isVerbose;
        public boolean lastKnownLocationEnabled = false;
        public String notificationChannelName = "";

        /**
         * Get your NorleNor Api Key.
         *
         * @return your NorleNor Api Key.
         */
        public String getApiKey() {
            return this.apiKey;
        }

        /**
         * Get current {@link NorleNor.ApiMode} of this configuration.
         *
         * <p>
         * {@link NorleNor.ApiMode#PROD} by default.
         * </p>
         *
         * @return current {@link NorleNor.ApiMode} of this configuration.
         */
        @NonNull
        public ApiMode getApiMode() {
            return this.apiMode;
        }

        /**
         * Return {@code true} if In App messages must be archived locally.
         *
         * @return {@code true} if In App messages, downloaded from the server, must be archived locally.
         */
        public boolean getArchiveInAppMessages() {
            return this.archiveInAppMessages;
        }

        /**
         * Return {@code true} if push notifications must be archived locally.
         *
         * @return {@code true} if push notifications, downloaded from the server, must be archived locally.
         */
        public boolean getArchivePushMessages() {
            return this.archivePushMessages;
        }

        /**
         * Get your NorleNor Environment.
         *
         * @return the NorleNor Environment name.
         */
        public String getEnvironment() {
            return this.environment;
        }

        /**
         * The domain name on which the environment is based.
         *
         * @return the NorleNor environment domain.
         */
        public String getEnvironmentDomain() {
            return this.environmentDomain;
        }

        /**
         * <p>Get the protocol used to join NorleNor servers.</p>
         * <p>{@code https} by default.</p>
         *
         * @return the NorleNor environment protocol.
         */
        @NonNull
        public String getEnvironmentProtocol() {
            return this.environmentProtocol;
        }

        /**
         * Retrieve the maximum time allowed within a session.
         *
         * <p>
         * The default value is 120.
         * The limit cannot be less than 15 or more than 3600.
         * </p>
         *
         * @return the maximum time allowed within a session.
         */
        public int getMaxBackgroundTimeWithinSession() {
            return this.maxBackgroundTimeWithinSession;
        }

        /**
         * Get the notification channel name: this string will show up in the system settings.
         *
         * <p>
         * If it has not been set, then the application name will be used.
         * </p>
         *
         * @param context Context used to load the application name.
         * @return the notification channel name
         */
        public String getNotificationChannelName(Context context) {
            // The application label is loaded on first use and stored in the field. Later calls
            // return the stored value.
            if (this.notificationChannelName.isEmpty()) {
                this.notificationChannelName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
            return this.notificationChannelName;
        }

        /**
         * Get default initial value for analytics opt-in.
         *
         * <p>
         * At any time you can change the opt-in using {@link NorleNor#setOptInAnalytics(boolean)}.
         * </p>
         *
         * <p>{@code true} by default.</p>
         *
         * @return Default initial value for analytics opt-in (true or false)
         */
        public boolean getOptInAnalyticsDefault() {
            return this.optInAnalyticsDefault;
        }

        /**
         * Get default initial value for heap dump opt-in.
         *
         * <p>
         * At any time you can change the opt-in using {@link NorleNor#setHeapDumpEnabled(boolean)}.
         * </p>
         *
         * <p>{@code false} by default.</p>
         *
         * @return Default initial value for heap dump opt-in (true or false)
         */
        @Deprecated
        public boolean getOptInHeapDumpDefault() {
            return this.optInHeapDumpDefault;
        }

        /**
         * Get default initial value for notifications opt-in.
         *
         * <p>
         * At any time you can change the opt-in using {@link NorleNor#setOptInNotifications(boolean)}.
         * </p>
         *
         * @return Default initial value for notifications opt-in (true or false)
         */
        public boolean getOptInNotificationsDefault() {
            return this.optInNotificationsDefault;
        }

        /**
         * Return {@code true} if the environment using a sub-domain.
         *
         * <p>
         * {@code false} otherwise.
         * </p>
         *
         * @return {@code true} if the environment using a sub-domain. {@code false} otherwise.
         */
        public boolean hasEnvironmentSubdomain() {
            return this.hasEnvironmentSubdomain;
        }

        /**
         * Return {@code true} if the SDK will try to use the user last known location.
         *
         * <p>
         * The default value is {@code false}.
         * </p>
         *
         * @return {@code true} if the SDK will retrieve the user last known location,
         * otherwise {@code false}.
         */
        public boolean isLastKnownLocationEnabled() {
            return this.lastKnownLocationEnabled;
        }

        /**
         * Check if the configuration is valid.
         *
         * <p>
         * If the Api Key is not set, an error is logged and {@code false} is returned.
         * The maximum background time within session is clamped between 15 and 3600.
         * </p>
         *
         * @return {@code true} if the configuration is valid.
         */
        public boolean isValid() {
            // Validation also changes this object: the background time limit is clamped into
            // 15..3600 in place, even when the key check fails. For example, 10 becomes 15, 5000
            // becomes 3600, and 120 is kept. A null key, or one made only of whitespace, makes the
            // configuration invalid.
            boolean valid = true;

            String apiKey = this.getApiKey();
            if (apiKey != null && !apiKey.trim().isEmpty()) {
                valid = true;
            } else {
                logger.e("Api Key not set. Please insert the Api key inside the " + this.getClass().toString() + " class.");
                valid = false;
            }

            int timeout = this.getMaxBackgroundTimeWithinSession();
            if (timeout < 15) {
                this.maxBackgroundTimeWithinSession = 15;
                logger.e("Maximum background time within session to low. Default value will be set to 15");
            } else if (timeout > 3600) {
                this.maxBackgroundTimeWithinSession = 3600;
                logger.e("Maximum background time within session to high. Default value will be set to 3600");
            }

            return valid;
        }

        /**
         * Return {@code true} if verbose mode is enabled, {@code false} otherwise.
         *
         * @return {@code true} if verbose mode is enabled, {@code false} otherwise.
         */
        public boolean isVerbose() {
            return this.isVerbose;
        }

        /**
         * Handle push and in app actions.
         *
         * <p>
         * Callback method for custom actions triggered when pushes and In App messages are displayed.
         * </p>
         *
         * @param actionInfo {@link ActionInfo} representing the action performed.
         */
        public void onNotificationAction(@NonNull ActionInfo actionInfo) {
            // By default only push.open acts, and every other identifier is ignored.
            // NorleNor.hub must be set, because its context starts the activities.
            if (!TextUtils.isEmpty(actionInfo.getIdentifier())
                    && actionInfo.getIdentifier().equals(ActionInfo.PUSH_OPEN)) {
                Context context = NorleNor.hub.getContext();
                String openingUrl = actionInfo.getOpeningUrl();
                Map<String, String> parameters = actionInfo.getParameters();

                // check if the message has a deeplink (in this case, call a new activity)
                if (openingUrl == null || openingUrl.trim().length() == 0) {
                    this.launchMainActivity(context, parameters);
                } else {
                    this.launchURL(context, openingUrl, parameters);
                }
            }
        }

        /**
         * Callback method which allows to filter some logs.
         *
         * <p>
         * This method allows developers to receive any logs triggered by the SDK with their severity and stacktrace.
         * </p>
         *
         * @param message         The message about to be logged.
         * @param severity        The severity corresponding to the log.
         * @param stackTraceArray The log's stacktrace.
         */
        public void onConsoleLog(@NonNull String message, @NonNull Severity severity, @NonNull String[] stackTraceArray) {
            // The default does nothing. Override it to receive the SDK's logs.
            return;
        }

        /**
         * Triggered when a button is tapped from a In App message.
         *
         * @param actionInfo {@link ActionInfo} representing the action performed.
         */
        public void onInAppNativeAction(@NonNull ActionInfo actionInfo) {
        }

        /**
         * Triggered each time a push notification is received.
         *
         * @param push the {@link Message} delivered to the device.
         */
        public void onPushMessageReceived(@NonNull Message push) {
            return;
        }

        /**
         * Triggered before a push is displayed to the end user
         * <p>
         * This method is called when push arrives and before its display.
         * </p>
         *
         * @param notificationBuilder An object used to modify Notification User interface (text, banner, image ...) and behavior.
         * @param message             the {@link Message} before it is displayed.
         */
        public void onNotificationBuilding(@NonNull NotificationBuilder notificationBuilder, @NonNull Message message) {
        }

        /**
         * This starts the app's launch activity with the message parameters as string extras. It
         * does nothing when the package manager reports no launch intent.
         */
        private void launchMainActivity(Context context, Map<String, String> parameters) {
            PackageManager packageManager = context.getPackageManager();
            Intent pushIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());

            if (pushIntent == null) {
                return;
            }

            // Add parameters to the activity
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                pushIntent.putExtra(parameter.getKey(), parameter.getValue());
            }

            pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is needed because the hub context is the application context, not an
            // activity.
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pushIntent);
        }

        /**
         * This opens the URL with ACTION_VIEW. On any exception, such as no activity able to
         * handle the URI, it falls back to the launch activity with the same parameters.
         */
        private void launchURL(Context context, String deeplinkURL, Map<String, String> parameters) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setData(Uri.parse(deeplinkURL));
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Add parameters to the activity
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    sendIntent.putExtra(parameter.getKey(), parameter.getValue());
                }

                sendIntent.setAction(Intent.ACTION_VIEW);
                context.startActivity(sendIntent);
            } catch (Exception e) {
                this.launchMainActivity(context, parameters);
            }
        }
    }

    /**
     * The message.
     *
     * <p>
     * A message is either a push or an In App message.
     * </p>
     */
    public interface Message {
        /**
         * Cancel the notification displayed (for push).
         *
         * @param context The application context.
         */
        void cancelNotification(Context context);

        /**
         * Show the current in app message.
         *
         * <p>
         * Attempts to show the current in app message. Display can fail.
         * </p>
         */
        void displayInApp();

        /**
         * Retrieve the message body
         *
         * @return Message body, null if none.
         */
        @Nullable
        String getBody();

        /**
         * Retrieve the message category
         *
         * @return Message category. Returns null if no category has been set.
         */
        @Nullable
        String getCategory();

        /**
         * Retrieve the content url
         */
        @Nullable
        String getContentUrl();

        /**
         * Notification date
         *
         * @return the date the notification was received
         */
        @NonNull
        Date getDate();

        /**
         * Get Message identifier
         *
         * @return message identifier
         */
        @NonNull
        String getIdentifier();

        /**
         * Retrieve the message layout.
         *
         * @return Message layout identifier
         */
        @NonNull
        String getLayout();

        /**
         * Retrieve the notification id
         *
         * @return the notification id
         */
        int getNotificationId();

        /**
         * Retrieve the message opening url
         *
         * @return the opening url, null if none.
         */
        @Nullable
        String getOpeningUrl();

        /**
         * Retrieve the message parameters as a simple Map.
         */
        @NonNull
        Map<String, String> getParameters();

        /**
         * Retrieve the message title
         *
         * @return Message title, null if none.
         */
        @Nullable
        String getTitle();

        /**
         * Return the type of the message.
         *
         * @return Message type.
         */
        @NonNull
        String getType();

        /**
         * Check if the message is an In App message.
         *
         * @return {@code true} if the message is an In app, {@code false} otherwise.
         */
        boolean isInApp();

        /**
         * Check if the notification of the message has been dismissed.
         *
         * @return {@code true} if the notification was dismissed, {@code false} otherwise
         */
        boolean isNotificationDismissed();

        /**
         * Check if the message is a push message.
         *
         * @return {@code true} if the message is a push message, {@code false} otherwise.
         */
        boolean isPush();

        /**
         * Check if the message is read.
         *
         * @return {@code true} if the message is read, {@code false} otherwise.
         */
        boolean isRead();

        /**
         * Check if the message is silent.
         *
         * @return {@code true} if the message is silent,{@code false} otherwise.
         */
        boolean isSilent();
    }

    /**
     * Display the SDK validator dialog on the given activity.
     *
     * @param activity The activity on which the dialog is displayed.
     */
    public static void displaySDKValidatorDialog(@NonNull Activity activity) {
        // The annotation is not enforced at runtime, so a null activity is still checked here and
        // only logged.
        if (activity == null) {
            logger.e("Activity parameter is null.");
            return;
        }
        InstallationChecker.displaySDKValidatorDialog(activity);
    }

    /**
     * Get the DeviceId received after a successful SDK registration.
     *
     * @return the current DeviceId
     */
    public static String getDeviceId() {
        // Before initialization this returns null, like getUserId and getEnvironment.
        if (isInitialized(hub)) {
            return com.dorbevex.android.internal.Configuration.getDeviceId();
        }
        return null;
    }

    /**
     * Get current environment.
     *
     * @return environment or {@code null} if not yet initialized.
     */
    @Nullable
    public static String getEnvironment() {
        if (isInitialized(hub)) {
            return hub.getUrlManager().getConfigurationEnvironment();
        }
        return null;
    }

    /**
     * Get the sdk platform.
     *
     * @return the current platform of the sdk.
     */
    public static String getSDKPlatform() {
        return "android";
    }

    /**
     * Get the sdk version.
     *
     * @return the current SDK version
     */
    public static String getSDKVersion() {
        return "7.2.2";
    }

    /**
     * Get the user's analytics opt-in.
     *
     * <p>
     * If {@code false}, no analytics data will be sent by the SDK.
     * </p>
     *
     * @return user's analytics opt-in
     */
    public static boolean getOptInAnalytics() {
        // Before initialization this reports false, not the configuration's default opt-in. The
        // other opt-in getters follow the same rule.
        if (isInitialized(hub)) {
            return hub.getOptInAnalyticsState().getOptInAnalytics();
        }
        return false;
    }

    /**
     * Get the user's heap dump opt-in.
     *
     * @return user's heap dump opt-in
     */
    @Deprecated
    public static boolean getOptInHeapDump() {
        if (isInitialized(hub)) {
            return hub.getOptInHeapDumpState().getOptInHeapDump();
        }
        return false;
    }

    /**
     * Get the user's notifications opt-in.
     *
     * <p>If {@code false}, no notifications will be displayed.</p>
     *
     * @return the user's notifications opt-in
     */
    public static boolean getOptInNotifications() {
        if (isInitialized(hub)) {
            return hub.getOptInNotificationsState().getOptInNotifications();
        }
        return false;
    }

    /**
     * Get the current UserId
     *
     * @return current UserId
     */
    public static String getUserId() {
        if (isInitialized(hub)) {
            return hub.getAttributeManager().getUserId();
        }
        return null;
    }

    /**
     * Initialize the NorleNor SDK with the default configuration.
     *
     * <p>
     * Prefer {@link #init(Context, Configuration)}.
     * </p>
     *
     * @param context The application context.
     */
    public static synchronized void init(@NonNull Context context) {
        if (checkContextNull(context)) {
            logger.e("Initialisation of NorleNor SDK failed.");
            return;
        }
        // A fallback configuration is built only when no hub exists. It keeps the verbose flag Ln
        // currently holds.
        if (hub == null) {
            Configuration fallbackConfiguration = new Configuration();
            fallbackConfiguration.isVerbose = Ln.isVerbose();
            init(context, fallbackConfiguration);
        } else {
            logger.e("NorleNor SDK already initialised.");
        }
    }

    /**
     * Initialize the NorleNor SDK.
     *
     * <p>
     * This is the most important method to call.
     * </p>
     *
     * @param context  The application context.
     * @param settings Property object containing the settings for the instance.
     */
    public static synchronized void init(@NonNull Context context, @NonNull Configuration settings) {
        // This method is synchronized together with the one-argument init, so concurrent calls
        // cannot create two hubs. A configuration that fails validation leaves hub null, so init
        // can be called again later.
        if (checkContextNull(context) || checkConfigurationIsNull(settings)) {
            logger.e("Initialisation of NorleNor SDK failed.");
            return;
        }
        if (hub == null) {
            // Logging is configured from the settings before validation and even when validation
            // then fails.
            Ln.setConfiguration(settings, context.getMainLooper());

            if (settings.isValid()) {
                // The hub keeps only the application context, never the caller's context.
                hub = new Hub(context.getApplicationContext(), settings);
                // The internal entry point receives the hub before startSDK runs.
                NorleNorInternal.setHub(hub);
                hub.startSDK();
            } else {
                logger.e("Initialisation of NorleNor SDK failed.");
            }
        } else {
            logger.e("NorleNor SDK already initialised.");
        }
    }

    /**
     * Check if the SDK is initialized
     *
     * <p>
     * Logs a warning if it is not.
     * </p>
     *
     * @param hub NorleNor hub
     * @return {@code true} if SDK is initialized and {@code false} otherwise.
     */
    private static boolean isInitialized(Hub hub) {
        // Public entry points use this guard. When it fails, the caller returns false or null
        // instead of throwing, and a warning is logged.
        boolean isInitialized;

        if (hub != null) {
            isInitialized = true;
        } else {
            Method enclosingMethod = NorleNor.class.getEnclosingMethod();
            isInitialized = false;

            if (enclosingMethod != null) {
                logger.w("NorleNor SDK not initialized. Couldn't execute method : "
                        + enclosingMethod.getName());
            } else {
                logger.w("NorleNor SDK not initialized. Couldn't execute method.");
            }
        }
        return isInitialized;
    }

    private static boolean checkConfigurationIsNull(Configuration configuration) {
        if (configuration == null) {
            logger.e("Configuration must not be null");
            return true;
        } else {
            return false;
        }
    }

    private static boolean checkContextNull(Context context) {
        if (context == null) {
            logger.e("Context must not be null");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return {@code true} if push permission has been granted by the user, {@code false} otherwise.
     *
     * @return {@code true} if push permission has been granted by the user, {@code false} otherwise.
     */
    public static boolean isRegisteredForPushNotifications() {
        if (isInitialized(hub)) {
            return com.dorbevex.android.internal.Configuration.getPushAuthorization();
        }

        return false;
    }

    /**
     * Log an error to display in the NorleNor console.
     *
     * @param logDetails Details about the error.
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logError(String logDetails) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logError(logDetails);
        }

        return false;
    }

    /**
     * Log an error to display in the NorleNor console.
     *
     * @param logDetails Details about the error.
     * @param category   Category of the error.
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logError(String logDetails, String category) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logError(logDetails, category);
        }

        return false;
    }

    /**
     * Log an error with additional fields.
     *
     * @param logDetails      Details about the error.
     * @param additionalField list of key/value couples, like : < country, USA >
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logError(String logDetails, Map<String, String> additionalField) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logError(logDetails, additionalField);
        }

        return false;
    }

    /**
     * Log a generic event.
     *
     * @param eventInfo The event name
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logEvent(String eventInfo) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logEvent(eventInfo);
        }

        return false;
    }

    /**
     * Log a generic event with a detail remark.
     *
     * @param eventInfo The event name
     * @param detail    Detail of the event
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logEvent(String eventInfo, String detail) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logEvent(eventInfo, detail);
        }

        return false;
    }

    /**
     * Log a generic event with the additional field set.
     *
     * @param eventInfo       The event name
     * @param additionalField list of key/value couples, like : < country, USA >
     * @return {@code true} if log is successful and {@code false} otherwise.
     */
    public static boolean logEvent(String eventInfo, Map<String, String> additionalField) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logEvent(eventInfo, additionalField);
        }

        return false;
    }

    /**
     * Log a location with latitude and longitude.
     *
     * @param latitude  latitude of the event
     * @param longitude longitude of the event
     * @return {@code true} if the location was logged, {@code false} otherwise.
     */
    public static boolean logLocation(double latitude, double longitude) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logLocation(latitude, longitude);
        }
        return false;
    }

    /**
     * Log detailed location information.
     *
     * @param location {@code android.location.Location}
     * @return {@code true} if the location was logged, {@code false} otherwise.
     */
    public static boolean logLocation(Location location) {
        if (isInitialized(hub)) {
            return hub.getLogManager().logLocation(location);
        }
        return false;
    }

    /**
     * Opens the notification settings of the app if notifications are disabled.
     */
    public static void openNotificationSettingsIfNeeded() {
        if (isInitialized(hub)) {
            Context applicationContext = hub.getContext();

            if (!NotificationsUtils.isNotificationEnabled(applicationContext)) {
                Intent intent = new Intent();
                // NEW_TASK is needed because the context here is the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From API 26 the package goes in EXTRA_APP_PACKAGE. Earlier versions get
                // "app_package" and "app_uid" extras instead. The settings screen opens only when
                // notifications are disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", applicationContext.getPackageName());
                    intent.putExtra("app_uid", applicationContext.getApplicationInfo().uid);
                }

                applicationContext.startActivity(intent);
            }
        }
    }

    /**
     * Process an FCM Push message.
     *
     * <p>
     * If the message payload can be parsed, then it is used by NorleNor SDK.
     * Else, nothing happens.
     * </p>
     *
     * @param context The application context.
     * @param message the FCM message received
     * @return {@code true} if the message has been used, {@code false} otherwise
     */
    public static boolean processFirebaseMessage(Context context, com.google.firebase.messaging.RemoteMessage message) {
        // Only the "message" entry of the data map (string values, without the google./gcm. keys,
        // from, message_type and collapse_key) is used as the payload. It is null when the data
        // map lacks that key.
        String dataString = message.getData().get("message");

        logger.d("FCM push payload " + dataString);

        // The map is built and the payload logged even before initialization. The method then
        // returns false without processing anything.
        if (isInitialized(hub)) {
            PushData pushData = PushData.parse(dataString);

            if (pushData != null) {
                // Show the notification
                hub.getPushManager().processNotification(pushData);

                return true;
            }
        }

        return false;
    }

    /**
     * Process an HMS Push message.
     *
     * @param context The application context.
     * @param message the HMS message received
     * @return {@code true} if the message has been used, {@code false} otherwise
     */
    public static boolean processHmsMessage(Context context, RemoteMessage message) {
        // The whole HMS data string is parsed as the payload. The method returns false when the
        // SDK is not initialized or when parsing yields null.
        String dataString = message.getData();

        logger.d("HMS push payload " + dataString);

        if (isInitialized(hub)) {
            PushData pushData = PushData.parse(dataString);

            if (pushData != null) {
                hub.getPushManager().processNotification(pushData);

                return true;
            }
        }

        return false;
    }

    /**
     * Prompts the standard In App Review flow on the current activity.
     */
    public static void requestInAppReview() {
        // Nothing happens, and nothing is logged, when the hub knows no current activity. Review
        // info is requested first, and the review dialog starts only when that request completes
        // successfully.
        if (NorleNor.isInitialized(hub)) {
            Activity activity = hub.getCurrentActivity();

            if (activity != null) {
                Context context = hub.getContext();
                Context applicationContext = context.getApplicationContext();
                // The application context is preferred. The given context is used only when
                // getApplicationContext returns null.
                Context reviewContext = applicationContext != null ? applicationContext : context;

                // Request the review info, then launch the review dialog once it is available.
                // Without the Play Store the request fails and the listener only logs.
                final ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                // The listener captures the activity read above. The dialog is therefore started
                // on the activity that was current when the review was requested, not when it
                // completed.
                reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(@NonNull Task<ReviewInfo> result) {
                        if (result.isSuccessful()) {
                            reviewManager.launchReviewFlow(activity, result.getResult());
                        } else {
                            logger.e("An error occured while trying to display the In App Review Dialog.");
                        }
                    }
                });
            }
        }
    }

    /**
     * If the FCM token is updated, you should call this method to ensure it will be saved in the NorleNor servers.
     *
     * @param pushToken the FCM token received.
     */
    public static void setFirebasePushToken(String pushToken) {
        if (isInitialized(hub)) {

            // The token is registered in the background with its push type. Tokens passed before
            // initialization are dropped, and the HMS setter does the same.
            hub.getRequestWorkerQueue().registerPushTokenInBackground(pushToken, PushType.FCM);
        }
    }

    /**
     * Set user's heap dump opt-in.
     *
     * <p>
     * If {@code false}, no heap dump data will be sent by the SDK.
     * </p>
     *
     * @param optInHeapDump user's heap dump opt-in
     */
    @Deprecated
    public static void setHeapDumpEnabled(boolean optInHeapDump) {
        if (isInitialized(hub)) {

            // This acts only on a change. Enabling uploads any pending heap dump, and disabling
            // resets the heap dump manager.
            if (optInHeapDump != hub.getOptInHeapDumpState().getOptInHeapDump()) {
                hub.getOptInHeapDumpState().setOptInHeapDump(optInHeapDump);
                logger.d("Opt-in Heap Dump : " + hub.getOptInHeapDumpState().getOptInHeapDump());

                if (optInHeapDump) {
                    // We perform a heap dump upload if we find any
                    hub.getRequestWorkerQueue().uploadHeapDumpIfNeededInBackground();
                } else {
                    // If the OptIn is disabled, we reset the heap dump manager.
                    hub.getHeapDumpManager().reset();
                }
            }
        }
    }

    /**
     * If the HMS token is updated, you should call this method to ensure it will be saved in the NorleNor servers.
     *
     * @param pushToken the HMS token received
     */
    public static void setHmsPushToken(String pushToken) {
        if (isInitialized(hub)) {

            hub.getRequestWorkerQueue().registerPushTokenInBackground(pushToken, PushType.HMS);
        }
    }

    /**
     * Set user's analytics opt-in.
     *
     * <p>
     * If {@code false}, no analytics data will be sent by the SDK.
     * </p>
     *
     * @param optInAnalytics user's analytics opt-in
     */
    public static void setOptInAnalytics(boolean optInAnalytics) {
        if (isInitialized(hub)) {

            // This acts only on a change. Setting the current value again neither starts nor
            // closes a session.
            if (optInAnalytics != hub.getOptInAnalyticsState().getOptInAnalytics()) {
                hub.getOptInAnalyticsState().setOptInAnalytics(optInAnalytics);
                logger.d("Opt-in for analytics : " + hub.getOptInAnalyticsState().getOptInAnalytics());
                if (optInAnalytics) {
                    hub.getLogManager().startNewSessionWithOptIn();
                } else {
                    hub.getLogManager().closeSessionsWithOptOut();
                }
            }
        }
    }

    /**
     * Set user's notifications opt-in.
     *
     * <p>
     * If {@code false}, no notifications will be displayed.
     * </p>
     *
     * @param optInNotifications user's notifications opt-in
     */
    public static void setOptInNotifications(boolean optInNotifications) {
        if (isInitialized(hub)) {
            // Unlike the analytics opt-in, this always writes the value and runs pending actions,
            // even when the value is unchanged.
            hub.getOptInNotificationsState().setOptInNotifications(optInNotifications);
            logger.d("Opt-in for notifications : " + hub.getOptInNotificationsState().getOptInNotifications());
            hub.getRequestWorkerQueue().executePendingActionsInBackground();
        }
    }

    /**
     * Set your request delay between batches.
     *
     * @param requestDelay the delay between each batch of requests sent to NorleNor servers.
     */
    public static void setRequestDelay(long requestDelay) {
        // The delay is saved only after initialization. Earlier calls are dropped.
        if (isInitialized(hub)) {
            com.dorbevex.android.internal.Configuration.saveRequestDelay(requestDelay);
        }
    }

    /**
     * Set your user id for logging.
     *
     * <p>
     * Pass {@code null} to unset it.
     * </p>
     *
     * @param userId related to the user
     */
    public static void setUserId(String userId) {
        if (isInitialized(hub)) {
            // Passing null unsets the user. The log manager is told only when the attribute
            // manager reports that the change took place.
            if (userId == null) {
                // ------------------------------
                // Unsetting userId
                // avoids a userId to ''
                // if a null is passed.
                // ------------------------------
                if (hub.getAttributeManager().unsetUserId()) {
                    hub.getLogManager().unsetUserId();
                }
            } else {
                // The log manager is switched to the new id only when the attribute manager
                // accepts it.
                if (hub.getAttributeManager().setUserId(userId)) {
                    hub.getLogManager().changeUserId(userId);
                }
            }
        }
    }

    /**
     * Severity of a log passed to {@link Configuration#onConsoleLog}.
     */
    public enum Severity {
        /**
         * Debug messages.
         */
        Debug,

        /**
         * Informational messages.
         */
        Info,

        /**
         * Something unexpected happened.
         */
        Warning,

        /**
         * An important functionality has encountered a severe issue.
         */
        Error,

        /**
         * A critical issue.
         */
        Bug
    }

    /**
     * NorleNor Environment type.
     */
    public enum ApiMode {
        PROD("prod"),
        DEV("dev");

        private final String name;

        ApiMode(String name) {
            this.name = name;
        }

        /**
         * This returns the lowercase "prod" or "dev", whereas name() returns "PROD" or "DEV".
         */
        public String getName() {
            return this.name;
        }
    }

    /**
     * The info about the action.
     *
     * <p>
     * Type and identifier of the action performed by user on a push message or a In App message.
     * </p>
     */
    public interface ActionInfo {
        /**
         * Identifier for a click on one of the In App close button, standard or custom.
         *
         */
        String INAPP_CLOSE = "inapp.close";

        /**
         * Identifier for a click on the In App negative button.
         */
        String INAPP_NEGATIVE = "inapp.negative";

        /**
         * Identifier for a click on the In App positive button.
         */
        String INAPP_POSITIVE = "inapp.positive";

        /**
         * Identifier for a click on one the In-App rate Button.
         */
        String INAPP_RATE = "inapp.rate";

        /**
         * Identifier for a dismissal of a push message.
         */
        String PUSH_DISMISS = "push.dismiss";

        /**
         * Identifier for a click on a push message.
         */
        String PUSH_OPEN = "push.open";

        /**
         * The campaign name related to the the push or the inApp message.
         *
         * @return the campaign name related to the the push or the inApp message.
         */
        @Nullable
        String getCampaignName();

        /**
         * Retrieve the identifier of the action.
         *
         * @return the identifier of the action.
         */
        @NonNull
        String getIdentifier();

        /**
         * Retrieve the identifier of the message the action was performed on.
         *
         * @return the message identifier
         */
        @NonNull
        String getMessageId();

        /**
         * Retrieve the opening url related to the the push or the inApp message.
         *
         * @return the opening url related to the the push or the inApp message.
         */
        @Nullable
        String getOpeningUrl();

        /**
         * Retrieve the parameters related to the the push or the inApp message.
         *
         * @return the parameters related to the the push or the inApp message.
         */
        @NonNull
        Map<String, String> getParameters();
    }

    /**
     * Device User Gender.
     */
    public enum Gender {
        /**
         * Male. Gender value: 1.
         */
        MALE(1),
        /**
         * Female. Gender value: 2.
         */
        FEMALE(2),
        /**
         * Other. Gender value: 3.
         */
        OTHER(3);

        /**
         * The value of the gender
         */
        private final int number;

        /**
         * New NorleNor gender enum
         *
         * @param number The number mapped to a gender in {@code NorleNor}
         */
        Gender(int number) {
            // The deprecated setGender(Integer) takes these raw numbers, 1, 2 or 3, directly.
            this.number = number;
        }

        /**
         * Get the number mapped for a gender
         *
         * @return the number mapped to a gender in {@code NorleNor}
         */
        public int getNumber() {
            return this.number;
        }
    }

    public static final class GDPR {
        public static void requestToAccessMyData() {
            // Both GDPR requests are queued on the request worker queue. They do nothing before
            // initialization.
            if (isInitialized(hub)) {
                com.dorbevex.android.internal.GDPR.requestData(com.dorbevex.android.internal.GDPR.TYPE.ACCESS_DATA, hub.getRequestWorkerQueue());
            }
        }

        public static void requestToDeleteMyData() {
            if (isInitialized(hub)) {
                com.dorbevex.android.internal.GDPR.requestData(com.dorbevex.android.internal.GDPR.TYPE.DELETE_DATA, hub.getRequestWorkerQueue());
            }
        }
    }

    public static final class WatchFace {
        /**
         * One shared mock activity is passed to both the start and the stop calls, so the monitor
         * sees the same object on every transition.
         */
        private static final FAWatchFaceMockActivity faWatchFaceMockActivity = new FAWatchFaceMockActivity();

        private WatchFace() {
        }

        public static void enterBackground() {
            // The monitor must be a DefaultForegroundStateMonitor. Any other type throws
            // ClassCastException at this cast, and enterForeground has the same requirement.
            if (isInitialized(hub)) {
                ((DefaultForegroundStateMonitor) hub.getForegroundStateMonitor())
                        .onActivityStopped(faWatchFaceMockActivity);
            }
        }

        public static void enterForeground() {
            if (isInitialized(hub)) {
                ((DefaultForegroundStateMonitor) hub.getForegroundStateMonitor())
                        .onActivityStarted(faWatchFaceMockActivity);
            }
        }

        public static final class FAWatchFaceMockActivity extends Activity {
            /**
             * The private constructor keeps the shared instance as the only one.
             */
            private FAWatchFaceMockActivity() {
            }
        }
    }

    /**
     * This is the builder handed to Configuration.onNotificationBuilding. Each override returns
     * NotificationBuilder so that chained calls keep this type. The casts hold because the
     * superclass setters return the builder itself.
     */
    public static class NotificationBuilder extends NotificationCompat.Builder {
        private CharSequence contentText;
        private CharSequence contentTitle;
        private boolean isContentIntentSet = false;
        private boolean isDeleteIntentSet = false;

        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * This returns the text last passed to setContentText on this builder, or null if it was
         * never set.
         */
        public CharSequence getContentText() {
            return this.contentText;
        }

        /**
         * This returns the title last passed to setContentTitle on this builder, or null if it was
         * never set.
         */
        public CharSequence getContentTitle() {
            return this.contentTitle;
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder addExtras(Bundle extras) {
            return (NotificationBuilder) super.addExtras(extras);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder addPerson(String uri) {
            return (NotificationBuilder) super.addPerson(uri);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder extend(NotificationCompat.Extender extender) {
            return (NotificationBuilder) super.extend(extender);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            return (NotificationBuilder) super.setAutoCancel(autoCancel);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setBadgeIconType(int icon) {
            return (NotificationBuilder) super.setBadgeIconType(icon);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setCategory(String category) {
            return (NotificationBuilder) super.setCategory(category);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setChannelId(@NonNull String channelId) {
            return (NotificationBuilder) super.setChannelId(channelId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setColor(int argb) {
            return (NotificationBuilder) super.setColor(argb);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setColorized(boolean colorize) {
            return (NotificationBuilder) super.setColorized(colorize);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setContent(RemoteViews views) {
            return (NotificationBuilder) super.setContent(views);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setContentInfo(CharSequence info) {
            return (NotificationBuilder) super.setContentInfo(info);
        }

        /**
         * Only the first content intent is kept, and later calls return this unchanged. Whichever
         * caller sets it first decides what a tap on the notification opens.
         */
        @Override
        public NotificationBuilder setContentIntent(PendingIntent intent) {
            if (!isContentIntentSet) {
                isContentIntentSet = true;
                return (NotificationBuilder) super.setContentIntent(intent);
            } else {
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setContentText(CharSequence text) {
            this.contentText = text;
            return (NotificationBuilder) super.setContentText(text);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setContentTitle(CharSequence title) {
            this.contentTitle = title;
            return (NotificationBuilder) super.setContentTitle(title);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setCustomBigContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomBigContentView(contentView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setCustomContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomContentView(contentView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomHeadsUpContentView(contentView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setDefaults(int defaults) {
            return (NotificationBuilder) super.setDefaults(defaults);
        }

        /**
         * This follows the same first-call-wins rule as setContentIntent. Later delete intents are
         * ignored.
         */
        @Override
        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            if (!isDeleteIntentSet) {
                super.setDeleteIntent(intent);
                isDeleteIntentSet = true;
            }

            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setExtras(Bundle extras) {
            return (NotificationBuilder) super.setExtras(extras);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            return (NotificationBuilder) super.setFullScreenIntent(intent, highPriority);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setGroup(String groupKey) {
            return (NotificationBuilder) super.setGroup(groupKey);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            return (NotificationBuilder) super.setGroupAlertBehavior(groupAlertBehavior);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setGroupSummary(boolean isGroupSummary) {
            return (NotificationBuilder) super.setGroupSummary(isGroupSummary);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setLargeIcon(Bitmap icon) {
            return (NotificationBuilder) super.setLargeIcon(icon);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setLights(int argb, int onMs, int offMs) {
            return (NotificationBuilder) super.setLights(argb, onMs, offMs);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setLocalOnly(boolean localOnly) {
            return (NotificationBuilder) super.setLocalOnly(localOnly);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setNumber(int number) {
            return (NotificationBuilder) super.setNumber(number);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setOngoing(boolean ongoing) {
            return (NotificationBuilder) super.setOngoing(ongoing);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return (NotificationBuilder) super.setOnlyAlertOnce(onlyAlertOnce);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setPriority(int priority) {
            return (NotificationBuilder) super.setPriority(priority);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            return (NotificationBuilder) super.setProgress(max, progress, indeterminate);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setPublicVersion(Notification n) {
            return (NotificationBuilder) super.setPublicVersion(n);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setRemoteInputHistory(CharSequence[] text) {
            return (NotificationBuilder) super.setRemoteInputHistory(text);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setShortcutId(String shortcutId) {
            return (NotificationBuilder) super.setShortcutId(shortcutId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setShowWhen(boolean show) {
            return (NotificationBuilder) super.setShowWhen(show);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSortKey(String sortKey) {
            return (NotificationBuilder) super.setSortKey(sortKey);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setStyle(NotificationCompat.Style style) {
            return (NotificationBuilder) super.setStyle(style);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSubText(CharSequence text) {
            return (NotificationBuilder) super.setSubText(text);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setTimeoutAfter(long durationMs) {
            return (NotificationBuilder) super.setTimeoutAfter(durationMs);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setUsesChronometer(boolean b) {
            return (NotificationBuilder) super.setUsesChronometer(b);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setVibrate(long[] pattern) {
            return (NotificationBuilder) super.setVibrate(pattern);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setVisibility(int visibility) {
            return (NotificationBuilder) super.setVisibility(visibility);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setWhen(long when) {
            return (NotificationBuilder) super.setWhen(when);
        }

        /**
         * This overload and addAction(Action) only log and return this. Every button must
         * therefore go through addAction(Context, int, String, String), which sends the tap to
         * FaSdkReceiver.
         */
        @Override
        public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            logger.e("Failed attempt to call addAction(int,CharSequence,PendingIntent). Calling this method will have no effect. Please use addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) instead;");
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSmallIcon(int icon) {
            return (NotificationBuilder) super.setSmallIcon(icon);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSound(Uri sound) {
            return (NotificationBuilder) super.setSound(sound);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setTicker(CharSequence tickerText) {
            return (NotificationBuilder) super.setTicker(tickerText);
        }

        @Override
        public NotificationBuilder addAction(NotificationCompat.Action action) {
            logger.e("Failed attempt to call addAction(Action). Calling this method will have no effect. Please use addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) instead;");
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSmallIcon(int icon, int level) {
            return (NotificationBuilder) super.setSmallIcon(icon, level);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setSound(Uri sound, int streamType) {
            return (NotificationBuilder) super.setSound(sound, streamType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public NotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            return (NotificationBuilder) super.setTicker(tickerText, views);
        }

        /**
         * Adds a button whose broadcast carries this builder's extras plus the action identifier.
         * Call it only after the extras holding the campaign id are in place. The extras are
         * copied into the intent at this point, so anything added to the builder later is not
         * carried by the button.
         */
        public NotificationBuilder addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) {
            String campaignId = getExtras().getString("com.dorbevex.internal.CAMPAIGN_ID");
            // The request code keeps the buttons of one notification apart. PendingIntents whose
            // intents differ only in their extras are otherwise treated as the same one. For
            // campaign "c1" and identifier "yes" the code is "c1yes".hashCode(). A missing
            // campaign id is concatenated as "null", so a code is still produced.
            int hash = (campaignId + actionIdentifier).hashCode();

            Intent broadcastedIntent = FaSdkReceiver.getBroadCastIntent(context, "com.dorbevex.android.notification.content");
            broadcastedIntent.putExtras(getExtras());
            broadcastedIntent.putExtra("action_identifier", actionIdentifier);

            // FLAG_IMMUTABLE keeps the carried extras fixed, and FLAG_ONE_SHOT lets the intent be
            // sent only once.
            int pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hash, broadcastedIntent, pendingIntentFlag);

            NotificationCompat.Action actionToAdd = new NotificationCompat.Action.Builder(actionIcon, actionLabel, pendingIntent).build();
            // This calls the superclass directly, because this class's own addAction(Action)
            // override drops its argument.
            super.addAction(actionToAdd);
            return this;
        }
    }

    /**
     * Badge Management.
     */
    public static final class Badge {
        private Badge() {
        }

        /**
         * Get current Badge
         *
         * <p>
         * This is the badge counter that appears on the notification icon.
         * </p>
         *
         * @return the current Badge
         */
        public static Integer get() {
            // Before initialization this returns null, not 0.
            if (isInitialized(hub)) {
                return hub.getBadgeManager().get();
            }

            return null;
        }

        /**
         * Set a custom Badge.
         *
         * <p>
         * Sets the badge to any value.
         * </p>
         *
         * @param value the custom Badge
         */
        public static void set(Integer value) {

            if (isInitialized(hub)) {
                hub.getBadgeManager().set(value);
            }
        }

        /**
         * Increase or decrease current Badge.
         *
         * <p>
         * Pass in a positive number to grow the badge and a negative number to lower it.
         * </p>
         *
         * @param number Amount of Badge increase or decrease
         */
        public static void updateBy(Integer number) {

            if (isInitialized(hub)) {
                hub.getBadgeManager().updateBy(number);
            }
        }
    }

    /**
     * Push Inbox management.
     */
    public static final class Push {
        private Push() {
        }

        /**
         * Delete one or more push messages from the inbox.
         *
         * @param identifier the identifier(s) of the push messages to delete
         */
        public static void delete(String... identifier) {
            // This uses the same inbox manager delete as InApp.delete. No message type check is
            // made here.
            if (isInitialized(hub)) {
                hub.getInboxManager().delete(identifier);
            }
        }

        /**
         * Retrieve a push {@link Message} using its identifier, or {@code null} if not registered in the inbox.
         *
         * @param identifier the push identifier
         * @return the {@link Message}
         */
        public static Message get(String identifier) {
            if (isInitialized(hub)) {

                // This is the same inbox lookup InApp.get uses, with no type check here.
                return hub.getInboxManager().get(identifier);
            }

            return null;
        }

        /**
         * Get all push {@link Message messages} from the Inbox.
         *
         * @return the push {@link Message messages} from the Inbox.
         */
        public static Iterable<Message> getAll() {
            // Before initialization this returns null, so callers must check before iterating.
            // InApp.getAll does the same.
            if (isInitialized(hub)) {
                return hub.getInboxManager().getPush();
            }

            return null;
        }

        /**
         * Mark one or more push messages as read.
         *
         * @param identifier the identifier(s) of the push messages to mark as read
         */
        public static void markAsRead(String... identifier) {
            if (isInitialized(hub)) {
                hub.getInboxManager().markAsRead(identifier);
            }
        }

        /**
         * Mark one or more push message as unread.
         *
         * @param identifier the identifier(s) of the push messages to mark as unread
         */
        public static void markAsUnread(String... identifier) {
            if (isInitialized(hub)) {
                hub.getInboxManager().markAsUnread(identifier);
            }
        }
    }

    /**
     * In App Inbox management.
     */
    public static final class InApp {
        private InApp() {
        }

        /**
         * Delete one or more in app messages from the inbox.
         *
         * @param identifier the identifier(s) of the in app messages to delete
         */
        public static void delete(String... identifier) {
            if (isInitialized(hub)) {
                hub.getInboxManager().delete(identifier);
            }
        }

        /**
         * Display the in app {@link Message}.
         *
         * @param inAppIdentifier the unique identifier of the inApp
         *                        message to be displayed
         */
        public static void display(String inAppIdentifier) {
            // Unknown identifiers are ignored without any log.
            if (isInitialized(hub)) {
                Message message = hub.getInboxManager().get(inAppIdentifier);

                if (message != null) {
                    message.displayInApp();
                }
            }
        }

        /**
         * Retrieve an in app {@link Message} using its identifier, or {@code null} if not registered in the inbox.
         *
         * @param identifier the in app identifier
         * @return the {@link Message}
         */
        public static Message get(String identifier) {
            if (isInitialized(hub)) {
                return hub.getInboxManager().get(identifier);
            }

            return null;
        }

        /**
         * Get all in app {@link Message messages} from the Inbox.
         *
         * @return the in app {@link Message messages} from the Inbox.
         */
        public static Iterable<Message> getAll() {
            if (isInitialized(hub)) {
                return hub.getInboxManager().getInApp();
            }

            return null;
        }

        /**
         * Mark one or more in app messages as read.
         *
         * @param identifier the identifier(s) of the in app messages to mark as read
         */
        public static void markAsRead(String... identifier) {
            if (isInitialized(hub)) {
                hub.getInboxManager().markAsRead(identifier);
            }
        }

        /**
         * Mark one or more in app messages as unread.
         *
         * @param identifier the identifier(s) of the in app messages to mark as unread
         */
        public static void markAsUnread(String... identifier) {
            if (isInitialized(hub)) {
                hub.getInboxManager().markAsUnread(identifier);
            }
        }

        /**
         * Pause the display of InApp campaign
         */
        public static void pauseCampaignDisplay() {
            // Pause and resume also work before initialization. With no hub, the flag is stored on
            // CampaignWorkerQueue and no warning is logged.
            if (hub != null) {
                hub.setPauseCampaignDisplay(true);
            } else {
                CampaignWorkerQueue.campaignPaused = true;

            }
        }

        /**
         * Resume the display of InApp campaign
         */
        public static void resumeCampaignDisplay() {
            if (hub != null) {
                hub.setPauseCampaignDisplay(false);
            } else {
                CampaignWorkerQueue.campaignPaused = false;

            }

        }

    }

    public static final class UserAttributes {
        private UserAttributes() {
        }

        /**
         * Add a list of values to a set with a key identifier.
         *
         * @param key   the key identifier of the attribute value.
         * @param value the list of values to add to the set.
         * @return {@code true} if all values were successfully added, {@code false} otherwise.
         */
        public static boolean addToSet(@NonNull String key, @NonNull String... value) {
            // Every value is attempted, even after one fails, and the result is true only if all
            // succeeded. For "a" and "b" where "b" fails, the result is false while "a" stays
            // added. With no values and an initialized SDK, the result is true.
            boolean resultForValues = NorleNor.isInitialized(hub);

            if (resultForValues) {
                for (String val : value) {
                    boolean isSet = NorleNor.hub.getAttributeManager().add(key, val);

                    if (resultForValues && isSet) {
                        resultForValues = true;
                    } else {
                        resultForValues = false;
                    }
                }
            }

            return resultForValues;
        }

        /**
         * Clear an attribute value based on its key identifier.
         *
         * @param key the key identifier of the attribute value.
         * @return {@code true} if the attribute was successfully cleared, {@code false} otherwise.
         */
        public static boolean clear(String key) {
            // The && short-circuits, so the attribute manager is never reached before
            // initialization. The other setters here follow the same pattern.
            return isInitialized(hub) && hub.getAttributeManager().delete(key);
        }

        /**
         * Clear a set with a key identifier
         *
         * @param key the key identifier of the set.
         * @return {@code true} if the set was successfully cleared, {@code false} otherwise.
         */
        public static boolean clearSet(String key) {
            return isInitialized(hub) && hub.getAttributeManager().empty(key);
        }

        /**
         * Remove a list of values from a set with a key identifier.
         *
         * @param key   the key identifier of the set.
         * @param value the list of the values the user wants to remove.
         * @return {@code true} if all values were successfully removed, {@code false} otherwise.
         */
        public static boolean removeFromSet(@NonNull String key, @NonNull String... value) {
            // Every value is attempted, even after one fails, and the result is true only if all
            // removals succeeded. With no values and an initialized SDK, the result is true.
            boolean resultForValues = NorleNor.isInitialized(hub);

            if (resultForValues) {
                for (String val : value) {
                    boolean isRemoved = NorleNor.hub.getAttributeManager().remove(key, val);

                    if (resultForValues && isRemoved) {
                        resultForValues = true;
                    } else {
                        resultForValues = false;
                    }
                }
            }

            return resultForValues;
        }

        /**
         * Save the Boolean attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value Boolean attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setBoolean(String key, @Nullable Boolean value) {
            return isInitialized(hub) && hub.getAttributeManager().setBoolean(key, value);
        }

        /**
         * Save the value for City user attribute.
         *
         * @param value The city to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setCity(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setCity(value);
        }

        /**
         * Save the value for Country user attribute.
         *
         * @param value The country to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setCountry(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setCountry(value);
        }

        /**
         * Save the Date attribute value without time.
         *
         * @param key   identifier of the attribute value.
         * @param value Date attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setDate(String key, @Nullable Date value) {
            return isInitialized(hub) && hub.getAttributeManager().setDate(key, value);
        }

        /**
         * Save the value for Date Of Birth user attribute.
         *
         * @param value The dateOfBirth to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setDateOfBirth(@Nullable Date value) {
            return isInitialized(hub) && hub.getAttributeManager().setBirthDate(value);
        }

        /**
         * Save the Date attribute value with time.
         *
         * @param key   identifier of the attribute value.
         * @param value DateTime attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setDateTime(String key, @Nullable Date value) {
            return isInitialized(hub) && hub.getAttributeManager().setDateTime(key, value);
        }

        /**
         * Save the value for Email user attribute.
         *
         * @param value The email to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setEmail(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setEmail(value);
        }

        /**
         * Save the value for FirstName user attribute.
         *
         * @param value The firstName to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setFirstName(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setFirstName(value);
        }

        /**
         * Save the value for Gender user attribute.
         *
         * @param gender Gender of the user.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setGender(@Nullable Gender gender) {
            return isInitialized(hub) && hub.getAttributeManager().setGender(gender);
        }

        /**
         * Save the value for LastName user attribute.
         *
         * @param value The lastName to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setLastName(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setLastName(value);
        }

        /**
         * Save the Integer attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value Integer attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setNumber(String key, @Nullable Integer value) {
            return isInitialized(hub) && hub.getAttributeManager().setNumber(key, value);
        }

        /**
         * Save the value for User Picture user attribute.
         *
         * @param value The picture to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setProfilePictureUrl(@Nullable String value) {
            return isInitialized(hub) && hub.getAttributeManager().setProfilePictureUrl(value);
        }

        /**
         * Save the value for Region user attribute.
         *
         * @param value The region to save.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setRegion(@Nullable String value) {
            return NorleNor.isInitialized(hub) && hub.getAttributeManager().setRegion(value);
        }

        /**
         * Save the String attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value String attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setString(String key, @Nullable String value) {
            return NorleNor.isInitialized(hub) && hub.getAttributeManager().setString(key, value);
        }

        /**
         * <p>
         * Save the value for Gender user attribute.
         * Gender value is 1 (male), 2 (female) or 3 (other).
         * </p>
         *
         * @param gender Gender of the user.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         * @deprecated use {@link #setGender(Gender)}
         */
        @Deprecated
        public static boolean setGender(@Nullable Integer gender) {
            return isInitialized(hub) && hub.getAttributeManager().setGender(gender);
        }

        /**
         * Save the Long attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value Long attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setNumber(String key, @Nullable Long value) {
            return isInitialized(hub) && hub.getAttributeManager().setNumber(key, value);
        }

        /**
         * Save the Double attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value Double attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setNumber(String key, @Nullable Double value) {
            return isInitialized(hub) && hub.getAttributeManager().setNumber(key, value);
        }

        /**
         * Save the Float attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value Float attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setNumber(String key, @Nullable Float value) {
            return isInitialized(hub) && hub.getAttributeManager().setNumber(key, value);
        }

        /**
         * Save the BigDecimal attribute value.
         *
         * @param key   identifier of the attribute value.
         * @param value BigDecimal attribute to be saved.
         * @return {@code true} if the value was successfully saved, {@code false} otherwise.
         */
        public static boolean setNumber(String key, @Nullable BigDecimal value) {
            return isInitialized(hub) && hub.getAttributeManager().setNumber(key, value);
        }
    }
}
