package com.dorbevex.android.internal;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.internal.OptInNotificationsState;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.NotificationsUtils;
import com.dorbevex.android.internal.utils.StringUtils;
import com.dorbevex.android.internal.utils.TimeUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.GeofenceService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Process-wide singleton. Most state lives in SharedPreferences, and many static accessors
 * dereference settings or context directly, so those accessors need init (or setCountryCode) to
 * have run first.
 */
public enum Configuration {
    INSTANCE;
    /** logger */
    private static final Ln logger = new Ln(Configuration.class);

    /**
     * These strings are the keys of values already persisted on devices. Renaming one leaves the
     * old value unreachable.
     */
    private static final String CUSTOMER_ID = "customer_id";
    private static final String SETTING_CAMPAIGN_ENABLE = "com.norlenor.campaign.enable";
    private static final String SETTING_APP_LAUNCH_COUNT = "app_launch_count";
    private static final String SETTING_COUNTRY_CODE = "country_code";

    /** keys for the settings file */
    private static final String KEY_LOCAL_DEVICE_ID = "com.norlenor.android.device_id";

    public static final String DORBEVEX_PREFERENCES = "dorbevex_preferences";
    private static final String KEY_SHOULD_AUTHENTICATE = "com.norlenor.android.should_authenticate";
    private static final String KEY_API_ID_STATUS = "com.norlenor.android.api_id_status";

    /** Android SDK platform constant */
    private static final String sdkPlatform = "Android";

    /** current Android SDK version */
    private static final String sdkVersion = "7.2.2";

    /** device model */
    private static final String deviceModel = Build.DEVICE;

    /** current Android OS version */
    private static final String deviceOs = Build.VERSION.RELEASE;

    /** country Code */
    private String countryCode;

    private static final String KEY_DORBEVEX_ID = "com.norlenor.android.dorbevex_id";

    private static final String KEY_LAST_TIME = "com.norlenor.android.lastime";
    private static final String KEY_LAST_DELAY = "com.norlenor.android.delay";

    private static final String KEY_SHARED_DATA_PREFIX = "com.norlenor.data.";

    private static final String KEY_APP_NOTIFICATION_AUTHORIZATION = "notificationAuthorization";

    /** wrapping platform */
    private Platform platform = Platform.DEFAULT;

    /** device variables */
    private static final String IDIOM_PHONE = "phone";
    private static final String IDIOM_TABLET = "tablet";
    private static final String IDIOM_WEARABLE = "wearable";
    private String interfaceIdiom;

    /** context to use */
    private Context context;

    /** reference to shared preferences */
    private SharedPreferences settings;

    /** follow apps Id reference */
    private String dorbeVexId;

    /** indicates if API ID was changed since last time */
    private boolean apiKeyChanged;

    /** to check if the configuration was initialized */
    @VisibleForTesting
    public boolean init = false;

    /** stores application's package info */
    private PackageInfo packageInfo = null;

    private static InAppTemplateCampaign currentCampaign;
    /**
     * Volatile so a pause set on one thread is seen by readers on other threads without locking.
     */
    private static volatile boolean pauseCampaignDisplay;

    private OptInNotificationsState optInNotificationsState;

    /**
     * Status of an api key
     */
    public enum ApiKeyStatus {
        /**
         * Persisted by ordinal under KEY_API_ID_STATUS, so reordering or inserting constants
         * changes what stored values mean.
         */
        OK,
        INVALID,
        DISALLOWED;
    }

    public enum Platform {
        DEFAULT, CORDOVA
    }

    /**
     * delete preference saved on the device
     *
     * @param key key to delete
     */
    @SuppressLint("CommitPrefEdits")
    private void deletePreference(final String key) {
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * saves a Preference with the given key and value, or removes it if the value is null
     *
     * @param key String key for the value
     * @param value String value for the key
     */
    @SuppressLint("CommitPrefEdits")
    private void savePreference(final String key, final String value) {
        SharedPreferences.Editor editor = settings.edit();
        // A null value removes the key rather than storing null, so a later read falls back to the
        // caller's default.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * saves a Preference with the given key and value
     *
     * @param key String key for the value
     * @param value long value for the key
     */
    @SuppressLint("CommitPrefEdits")
    private void savePreference(final String key, final long value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    private void savePreference(final String key, final int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    private void savePreference(final String key, final boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A null settings leaves the singleton uninitialised. After a successful call, later calls are
     * ignored, so the first context and settings stay in use.
     */
    public static void init(Context context, SharedPreferences settings) {
        if (settings == null) {
            logger.d("Settings not initialized");
            return;
        }

        if (INSTANCE.init) return; // Prevent re init
        INSTANCE.context = context;
        INSTANCE.settings = settings;
        INSTANCE.init = true;
    }

    /**
     * @return sdk platform constant
     */
    public static String getSdkPlatform() {
        return sdkPlatform;
    }

    /**
     * @return sdk version
     */
    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * @return follow apps id
     */
    public static synchronized String getDorbeVexId() {
        return INSTANCE.dorbeVexId;
    }

    /**
     * setter for the follow apps ID keeps the follow apps id locally unless it is different from previously
     * saved follow apps id. Saves remote follow apps ID on preferences for further use
     *
     * @param dorbeVexId follow apps id to set for the configuration singleton
     */
    public static synchronized void setDorbeVexId(final String dorbeVexId) {
        //we compare with the previous one
        INSTANCE.apiKeyChanged = !(dorbeVexId.equals(INSTANCE.settings.getString(KEY_DORBEVEX_ID, "")));
        if (INSTANCE.apiKeyChanged) {
            INSTANCE.savePreference(KEY_DORBEVEX_ID, dorbeVexId);
        }
        INSTANCE.dorbeVexId = dorbeVexId;
    }

    /**
     * @return true if api key changed since last time
     */
    public static boolean isApiKeyChanged() {
        return INSTANCE.apiKeyChanged;
    }

    public static synchronized void resetApiKeyChanged() {
        INSTANCE.apiKeyChanged = false;
    }

    /**
     * Saves the delay to the shared preferences and schedules the repeating send alarm.
     *
     * @param delay :the duration in milliseconds
     */
    public static void saveRequestDelay(final long delay) {
        if (INSTANCE.settings == null) {
            return;
        }
        INSTANCE.savePreference(KEY_LAST_DELAY, delay);
        final Intent alarmIntent = new Intent(INSTANCE.context, FaSdkReceiver.class);
        // The receiver class, action and request code 0 identify this PendingIntent.
        // FLAG_CANCEL_CURRENT replaces any alarm scheduled by an earlier call instead of adding a
        // second one.
        alarmIntent.setAction("com.dorbevex.android.send");

        AlarmManager alarmManager = (AlarmManager) INSTANCE.context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntentAllNumber = PendingIntent.getBroadcast(INSTANCE.context, 0, alarmIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 2 seconds are added to both the first trigger and the interval. For example, with delay
        // 60000 the first send is about 62 s from now and repeats roughly every 62000 ms;
        // setInexactRepeating lets the system shift both.
        long trigTime = TimeUtils.getCurrentTimeMillis() + delay + 2000L;
        if (alarmManager == null) {
            return;
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, trigTime, delay + 2000L, alarmIntentAllNumber);
    }

    /**
     * Send time to the shared preference of the user.
     *
     * @param timeInMillis : the last time if the app in milliseconds
     */
    public static void saveLastTimeDelay(final long timeInMillis) {
        if (INSTANCE.settings == null) {
            return;
        }
        INSTANCE.savePreference(KEY_LAST_TIME, timeInMillis);
    }

    /**
     * check if request should be done
     *
     * @return true if no delay is set or the delay has elapsed since the last time, false otherwise
     */
    public static boolean shouldRequest() {

        if (INSTANCE.settings == null) {
            return false;
        }
        final long delay = INSTANCE.settings.getLong(KEY_LAST_DELAY, 0L);
        // A delay that was never saved (0) means there is no throttling.
        if (delay == 0L) {
            return true;
        }
        final long lastTimeInMillis = INSTANCE.settings.getLong(KEY_LAST_TIME, 0L);
        // The first check after a delay is set only records the current time and declines, so the
        // first request waits a full delay.
        if (lastTimeInMillis == 0L) {
            saveLastTimeDelay(TimeUtils.getCurrentTimeMillis());
            return false;
        }
        // abs() means a clock moved backwards by more than the delay also allows a request. For
        // example, delay 60000, last 1000000, now 1070000 gives 70000 > 60000, so true.
        return Math.abs(TimeUtils.getCurrentTimeMillis() - lastTimeInMillis) > delay;
    }

    /**
     * @return the country code set by the user
     */
    @Nullable
    public static String getCountryCode() {
        // Cached after the first non-null read. While nothing is stored, every call reads
        // preferences again.
        if (INSTANCE.countryCode == null) {
            INSTANCE.countryCode = INSTANCE.settings.getString(SETTING_COUNTRY_CODE, null);
        }
        return INSTANCE.countryCode;
    }

    /**
     * Returns true when a code is stored for the first time or the same code is given again. A
     * different code than the stored one is refused and false is returned; a null code with
     * nothing stored is also refused.
     */
    public boolean setCountryCode(Context context, String countryCode) {
        // This method can be called before "init"
        if (!INSTANCE.init) {
            // Before init, settings are opened directly so the code is still persisted; init later
            // keeps these same preferences only if it passes the same file.
            INSTANCE.settings = getSettings(context);
        }

        // Update the country code only if it was not set before
        String previousCountryCode = getCountryCode();
        if ((previousCountryCode == null && countryCode != null)
                || (previousCountryCode != null && previousCountryCode.equals(countryCode))) {

            INSTANCE.countryCode = countryCode;
            INSTANCE.savePreference(SETTING_COUNTRY_CODE, countryCode);

            return true;
        }

        return false;
    }

    /**
     * @return Mobile Country Code (mcc)
     */
    public static int getMcc() {
        return INSTANCE.context.getResources().getConfiguration().mcc;
    }

    /**
     * @return Mobile Network Code (mnc)
     */
    public static int getMnc() {
        return INSTANCE.context.getResources().getConfiguration().mnc;
    }

    /**
     * @return current language of the user
     */
    public static String getLang() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // From API 24 the first entry of the locale list is used, which is the user's
            // preferred locale.
            return INSTANCE.context.getResources().getConfiguration().locale.toString();
        } else {
            return INSTANCE.context.getResources().getConfiguration()
                    .getLocales().get(0).toString();
        }
    }

    /**
     * @return device idiom : tablet, wearable or phone
     */
    private String determineInterfaceIdiom() {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Physical size from pixels and dpi. For example, 1080x1920 px at 420 dpi is about
            // 2.57 x 4.57 in, a 5.24 in diagonal, so phone.
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

            //for now if we have a diagonal of less than 6 inches assume that it is a smart phone, 7 inches is actually a tablet
            if (diagonalInches >= 6.0) return IDIOM_TABLET;
            // Else we check if it could be a wearable
            else if (isWearable()) return IDIOM_WEARABLE;
        } catch (Exception e) {
            // Any failure falls through to phone, so this never throws.
            logger.e("An issue occured when determining idioms", e);
        }
        return IDIOM_PHONE;
    }

    /**
     * @return device idiom : phone (default), tablet or wearable
     */
    public static String getInterfaceIdiom() {
        // Computed once and cached. The display size is not re-read after that.
        if (INSTANCE.interfaceIdiom != null)
            return INSTANCE.interfaceIdiom;
        return INSTANCE.interfaceIdiom = INSTANCE.determineInterfaceIdiom();
    }

    /**
     * @return device model
     */
    public static String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @return device manufacturer and model
     */
    public static String getDeviceType() {
        // Manufacturer and model are capped at 64 characters.
        return StringUtils.truncate((Build.MANUFACTURER + " " + Build.MODEL), 64);
    }

    /**
     * @return Os Version
     */
    public static String getOs() {
        return deviceOs;
    }

    /**
     * @return timezone of the user's device
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getID();
    }

    /**
     * @return timezone offset in seconds
     */
    public static int getTimezoneOffset() {
        // The offset is taken at the current instant, so it includes daylight saving. For example,
        // UTC+2 gives 7200.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
    }

    /**
     * @return application build number
     */
    public static int getBuildNumber() {
        PackageInfo packageInfo = INSTANCE.getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        //default value
        return -1;
    }

    /**
     * @return application version
     */
    public static String getBundleVersionName() {
        PackageInfo packageInfo = INSTANCE.getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        //default value
        return null;
    }

    /**
     * @return application's bundle id
     */
    public static String getBundleId() {
        return INSTANCE.context.getPackageName();
    }

    /**
     * @return application's name
     */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * @return device's screen resolution
     */
    public static String getDeviceDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        android.view.WindowManager wm = (android.view.WindowManager) INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager this falls back to the same label as unmatched densities.
        if (wm == null) {
            return "retina";
        }
        wm.getDefaultDisplay().getMetrics(dm);
        String density;

        // Only the six listed buckets are mapped. Any other densityDpi value gets "retina".
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH:
            case DisplayMetrics.DENSITY_LOW:
                density = "normal";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_XXHIGH:
            case DisplayMetrics.DENSITY_XXXHIGH:
                density = "hdpi";
                break;
            default:
                density = "retina";
                break;
        }
        return density;
    }

    /**
     * @return screen width and height in dp
     */
    public static int[] getDeviceDimensionInDp() {
        DisplayMetrics dm = new DisplayMetrics();
        android.view.WindowManager wm = (WindowManager) INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new int[]{0, 0};
        }
        wm.getDefaultDisplay().getMetrics(dm);

        int[] dimensions = new int[2];
        // Pixels divided by density, rounded. For example, 1080 px at density 2.625 is 411 dp, and
        // 1920 px is 731 dp.
        dimensions[0] = Math.round(dm.widthPixels / dm.density);
        dimensions[1] = Math.round(dm.heightPixels / dm.density);
        return dimensions;
    }

    /**
     * @return boolean if a device is jailbroken
     */
    public static boolean isJailbroken() {
        try {
            String[] paths = { "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
                    "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup",
                    "/system/xbin/mu", "/system/app/Superuser.apk" };

            boolean rooted = false;
            // Every path is checked; any single existing file marks the device as rooted.
            for (String path : paths) {
                rooted = (rooted || new File(path).exists());
            }
            return rooted;
        } catch (Throwable t) {
            // Any error during the file checks reports not rooted instead of propagating.
            return false;
        }
    }

    /**
     * @return number of app launches
     */
    public static int getAppLaunchCount() {
        return INSTANCE.settings.getInt(SETTING_APP_LAUNCH_COUNT, 0);
    }

    public static void incrementAppLaunchCount() {
        // Read-then-write without locking, and the write goes through apply().
        INSTANCE.savePreference(SETTING_APP_LAUNCH_COUNT, getAppLaunchCount() + 1);
    }

    /**
     * check whether the device is a wearable.
     *
     * @return true if device is a wearable, false otherwise.
     */
    public static boolean isWearable() {
        try {
            return INSTANCE.context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        }
        catch (Exception e) {
            logger.d(e.toString());
        }
        return false;
    }

    /**
     * Check if the app is in debug mode or in release mode. This method tests if the flag
     * ApplicationInfo#FLAG_DEBUGGABLE is set.
     *
     * @return true if the application is in debug mode.
     */
    public static boolean isApplicationInDebug() {
        // Safe to call before init: it reports release mode.
        if (INSTANCE.context == null) {
            return false;
        }
        return (INSTANCE.context.getApplicationInfo().flags &
                        ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * @return user unique id
     */
    public static String getDeviceId() {
        // Returns null only when settings are missing. When context is also missing, a stored
        // value is returned as is, even blank.
        String id = null;
        if (INSTANCE.settings != null) {
            id = INSTANCE.settings.getString(KEY_LOCAL_DEVICE_ID, null);
            // A blank stored id counts as absent. The replacement is ANDROID_ID, or a random UUID
            // when that is null; it is saved so later calls return the same id.
            if ((id == null || id.trim().length() == 0) && INSTANCE.context != null) {
                id = Settings.Secure.getString(INSTANCE.context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                }
                INSTANCE.savePreference(KEY_LOCAL_DEVICE_ID, id);
            }
        }
        return id;
    }

    public static String getUserId() {
        return INSTANCE.settings.getString(CUSTOMER_ID, null);
    }

    public static void saveUserId(String userId) {
        INSTANCE.savePreference(CUSTOMER_ID, userId);
    }

    /**
     * Retrieve single shared preferences instance
     *
     * @param context context to use
     * @return single instance of shared preferences
     */
    public static SharedPreferences getSettings(Context context) {
        return context.getSharedPreferences(DORBEVEX_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * @return Google Play Services availability status
     */
    public static boolean isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(INSTANCE.context) == ConnectionResult.SUCCESS;
    }

    /**
     * @return HMS Geofence service
     */
    @Nullable
    public static GeofenceService getHmsGeofenceService() {
        // The service is obtained by reflection, so without the HMS location classes this logs and
        // returns null instead of throwing.
        GeofenceService geofenceService = null;
        try {
            Class<?> hmsLocationServicesClass = Class.forName("com.huawei.hms.location.LocationServices");
            Method getGeofenceServiceMethod = hmsLocationServicesClass.getDeclaredMethod("getGeofenceService", Context.class);
            geofenceService = (GeofenceService) getGeofenceServiceMethod.invoke(null, INSTANCE.context);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            logger.i("HMS Location Kit is not implemented: geofencing feature will not work on HMS devices");
        }
        return geofenceService;
    }

    /**
     * @return HMS Fused location provider
     */
    @Nullable
    public static FusedLocationProviderClient getHmsFusedLocationProviderClient() {
        FusedLocationProviderClient locationProviderClient = null;
        try {
            Class<?> hmsLocationServicesClass = Class.forName("com.huawei.hms.location.LocationServices");
            Method getFusedLocationProviderClientMethod = hmsLocationServicesClass.getDeclaredMethod("getFusedLocationProviderClient", Context.class);
            locationProviderClient = (FusedLocationProviderClient) getFusedLocationProviderClientMethod.invoke(null, INSTANCE.context);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            logger.i("HMS Location Kit is not implemented: location features may not work on HMS devices");
        }
        return locationProviderClient;
    }

    /**
     * @return HMS app id, or null if Huawei Mobile Services are not available
     */
    @Nullable
    public static String getHmsAppId() {
        String appId = null;
        try {
            Class<?> agConnectServicesConfigClass = Class.forName("com.huawei.agconnect.config.AGConnectServicesConfig");
            Method fromContextMethod = agConnectServicesConfigClass.getDeclaredMethod("fromContext", Context.class);
            AGConnectServicesConfig agConnectServicesConfig = (AGConnectServicesConfig) fromContextMethod.invoke(null, INSTANCE.context);
            // The app id is read from the AGConnect configuration under the "client/app_id" path.
            appId = agConnectServicesConfig.getString("client/app_id");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            logger.i("Huawei Mobile Services are not implemented: push messages will not work on HMS devices");
        }
        return appId;
    }

    //region Api key
    public static ApiKeyStatus getApiKeyStatus() {
        if (INSTANCE.settings == null) {
            return ApiKeyStatus.INVALID;
        }
        // A missing key, or missing settings, gives INVALID. The stored ordinal is mapped back
        // through values().
        final int idStatus = INSTANCE.settings.getInt(KEY_API_ID_STATUS, ApiKeyStatus.INVALID.ordinal());
        //return the enum type corresponding to the idStatus in settings
        return ApiKeyStatus.values()[idStatus];
    }

    public static void setApiKeyStatus(ApiKeyStatus status) {
        if (INSTANCE.settings == null) {
            return;
        }
        //Save the id status
        INSTANCE.savePreference(KEY_API_ID_STATUS, status.ordinal());
    }

    public static boolean isApiKeyOk() {
        if (INSTANCE.settings == null) {
            return false;
        }
        // Compares raw ordinals, with the same INVALID default as getApiKeyStatus.
        final int key_api_status = INSTANCE.settings.getInt(KEY_API_ID_STATUS, ApiKeyStatus.INVALID.ordinal());
        return (key_api_status == ApiKeyStatus.OK.ordinal());
    }
    //endregion

    //region Campaigns

    /**
     * @return true if in-app campaigns are enabled, false otherwise
     */
    public static boolean isCampaignEnabled() {
        // Wearables never get in-app campaigns, whatever is stored.
        if (isWearable()) {
            return false;
        }

        if (INSTANCE.settings != null) {
            // Enabled by default until disableCampaigns stores false. There is no call here that
            // sets it back to true.
            return INSTANCE.settings.getBoolean(SETTING_CAMPAIGN_ENABLE, true);
        }
        return true;
    }

    /**
     * Disable in-app campaigns
     */
    public static void disableCampaigns() {
        if (INSTANCE.settings != null) {
            INSTANCE.savePreference(SETTING_CAMPAIGN_ENABLE, false);
        }
    }

    public static InAppTemplateCampaign getCurrentCampaign() {
        return currentCampaign;
    }

    public static void setCurrentCampaign(InAppTemplateCampaign currentCampaign) {
        Configuration.currentCampaign = currentCampaign;
    }

    @Nullable
    public static String getCampaignData(@NonNull String campaignId, @NonNull String key) {
        if (INSTANCE.settings == null) {
            return null;
        }

        // The preference key is campaignId followed directly by key, with no separator or prefix.
        return INSTANCE.settings.getString(campaignId + key, null);
    }

    public static void setCampaignData(@NonNull String campaignId, @NonNull String key,
                                       @Nullable String value) {
        if (INSTANCE.settings == null) {
            return;
        }

        // A null value removes the entry, as SharedPreferences.Editor.putString does for null.
        INSTANCE.settings.edit()
                .putString(campaignId + key, value)
                .apply();
    }

    public static String getInAppAPIVersion() {
        return DorbeVexSettings.IN_APP_API_VERSION;
    }

    public static boolean isCampaignPaused() {
        return pauseCampaignDisplay;
    }

    /**
     * An instance method that writes the static flag, so it is called as
     * Configuration.INSTANCE.setPauseCampaignDisplay.
     */
    public void setPauseCampaignDisplay(boolean pauseCampaignDisplay) {
        Configuration.pauseCampaignDisplay = pauseCampaignDisplay;
    }
    //endregion

    public static int getRequestTimeout() {
        return DorbeVexSettings.REQUEST_TIMEOUT;
    }

    public static int getRequestRetryCount() {
        return DorbeVexSettings.REQUEST_RETRY_VALUE;
    }

    public static boolean shouldAuthenticate() {
        // Defaults to true while nothing is stored. This needs settings, unlike the guarded
        // accessors.
        return INSTANCE.settings.getBoolean(KEY_SHOULD_AUTHENTICATE, true);
    }

    public static void setShouldAuthenticate(boolean shouldAuthenticate) {
        INSTANCE.savePreference(KEY_SHOULD_AUTHENTICATE, shouldAuthenticate);
    }

    public static boolean shouldShowValidator() {
        if (INSTANCE.settings != null) {
            return INSTANCE.settings.getBoolean("com.norlenor.key_crash_test", false);
        }
        return false;
    }

    public static void showValidator(boolean show) {
        if (INSTANCE.settings != null) {
            INSTANCE.savePreference("com.norlenor.key_crash_test", show);
        }
    }

    public static int fromDp(double dp){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
        if(wm == null) return 0;
        wm.getDefaultDisplay().getMetrics(metrics);
        // Truncated, not rounded. For example, 10 dp at density 2.625 is 26.25 px, which gives 26.
        // Returns 0 when no window manager is available.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, metrics);
    }

    @Nullable
    public static String getSharedData(@NonNull String key) {
        if (INSTANCE.settings == null) {
            return null;
        }

        // Keys are namespaced. For example, "notificationAuthorization" is stored as
        // "com.norlenor.data.notificationAuthorization".
        return INSTANCE.settings.getString(KEY_SHARED_DATA_PREFIX + key, null);
    }

    public static void setSharedData(@NonNull String key, @Nullable String value) {
        if (INSTANCE.settings == null) {
            return;
        }

        INSTANCE.settings.edit()
                .putString(KEY_SHARED_DATA_PREFIX + key, value)
                .apply();
    }

    public static void setPlatform(Platform platform) {
        INSTANCE.platform = platform;
    }

    public static Platform getPlatform() {
        return INSTANCE.platform;
    }

    // region Push

    public static void updateNotificationSettingsAuthorization() {
        if (INSTANCE.context == null) {
            return;
        }

        // Stored as the strings "true" or "false", not as a boolean preference.
        setSharedData(KEY_APP_NOTIFICATION_AUTHORIZATION,
                NotificationsUtils.isNotificationEnabled(INSTANCE.context) ? "true" : "false");
    }

    public static synchronized void setOptInNotificationsState(OptInNotificationsState optInNotificationsState) {
        INSTANCE.optInNotificationsState = optInNotificationsState;
    }

    public static boolean getPushAuthorization() {
        // setOptInNotificationsState must have been called first. Push counts as authorised only
        // when both the user opt-in and the system setting allow it.
        boolean optInNotifications = INSTANCE.optInNotificationsState.getOptInNotifications();
        boolean notificationsAllowedByOS = NotificationsUtils.isNotificationEnabled(INSTANCE.context);

        return optInNotifications && notificationsAllowedByOS;
    }

    public static OptInNotificationsState getOptInNotificationsState() {
        return INSTANCE.optInNotificationsState;
    }

    // endregion

    /**
     * @return lazily retrieved package info
     */
    private synchronized PackageInfo getPackageInfo() {
        // A null result is not cached, so a failed lookup is tried again on the next call.
        if (packageInfo == null) {
            packageInfo = loadPackageInfo();
        }
        return packageInfo;
    }

    /**
     * Retrieves package info
     *
     * @return package info, or null if it cannot be loaded
     */
    private PackageInfo loadPackageInfo() {
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            logger.e("cannot load version name", exception);
            return null;
        }
        return pInfo;
    }

    /**
     * setter function
     * @param packageInfo Object to be used for package related info
     */
    public static void setPackageInfo(PackageInfo packageInfo) {
        // Overrides the lazily loaded value. Build number and version name then come from this
        // object.
        INSTANCE.packageInfo = packageInfo;
    }

    public interface ConfigurationChangeListener {
        void onCanCollectLocationLogsChanged (boolean canCollect);
    }
}
