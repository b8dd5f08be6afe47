/*
 * Builds the server URLs the SDK calls from a protocol, environment and domain, read from the
 * "dorbevex_preferences" settings or taken from the constructor arguments when unset, plus a
 * redirection token kept in its own preferences file. The constructor loads both sources;
 * refreshSdkProtocol reloads the first three later. With subdomains enabled, the host starts with
 * the redirection token, a fixed label, or "sor-" plus the token, and getDomain adds a leading
 * dot; without them the environment and domain follow the scheme directly. A spec that new URL
 * rejects yields null.
 */
package com.dorbevex.android.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.net.URL;

import unnamed.StringBuilderFactory;
import unnamed.TextAppender;

/**
 * The class to manage DorbeVex URLs.
 */
public class UrlManager {
    private final Context mContext;
    /**
     * Fallbacks used only when the settings hold no stored value for the matching key.
     */
    private final String mDefaultEnvironment;
    private final String mDefaultEnvironmentDomain;
    private final String mDefaultEnvironmentProtocol;
    /**
     * Current values, reloaded by refreshSdkProtocol; each URL getter reads these, not the
     * defaults.
     */
    private String mDomain;
    private String mEnvironment;
    private String mProtocol;
    /**
     * Loaded from PREFERENCES_NAME at construction and replaced by setRedirectionToken; null until
     * a token has been stored.
     */
    private String mRedirectionToken;
    private final boolean mHasEnvironmentSubdomain;

    public static final String PREFERENCES_NAME = "url_manager.preferences";
    public static final String KEY_DOMAIN = "com.dorbevex.prefs.key_domain";
    public static final String KEY_ENVIRONMENT = "com.dorbevex.prefs.key_environment";
    public static final String KEY_PROTOCOL = "com.dorbevex.prefs.key_protocol";
    /**
     * Key to store the redirection token
     */
    public static final String KEY_REDIRECTION_TOKEN = "com.dorbevex.prefs.key_redirection_token";


    public UrlManager(@NonNull Context context, @NonNull String environmentProtocol, @NonNull String environment, @NonNull String environmentDomain, boolean hasEnvironmentSubdomain) {
        this.mContext = context;
        this.mDefaultEnvironmentProtocol = environmentProtocol;
        this.mDefaultEnvironment = environment;
        this.mDefaultEnvironmentDomain = environmentDomain;
        this.mHasEnvironmentSubdomain = hasEnvironmentSubdomain;
        // Must run before any URL getter, since getEnvironment calls a method on mEnvironment.
        refreshSdkProtocol();
        loadPreferences();
    }

    /**
     * Any exception from new URL, such as a malformed spec, is printed and turned into null, so
     * each URL getter may return null.
     */
    private URL createURL(String spec) {
        try {
            return new URL(spec);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getDomain() {
        // With subdomains the domain becomes a dot-separated suffix of the host; without them it
        // is appended directly after the environment.
        return (mHasEnvironmentSubdomain ? "." : "") + mDomain;
    }

    private String getEnvironment() {
        // An empty environment adds nothing to the host; otherwise the result comes from
        // StringBuilderFactory.create("-") with the environment appended.
        return mEnvironment.isEmpty() ? mEnvironment : StringBuilderFactory.create("-").append(mEnvironment).toString();
    }

    /**
     * Starts with the protocol, "://", the redirection token (only with subdomains) and the
     * environment, then lets TextAppender.joinUrl combine that with the domain and the endpoint
     * suffix.
     */
    private URL getUrlLog(String suffix) {
        StringBuilder spec = new StringBuilder().append(mProtocol).append("://")
                .append(mHasEnvironmentSubdomain ? mRedirectionToken : "").append(getEnvironment());
        return createURL(TextAppender.joinUrl(spec, getDomain(), suffix));
    }

    private void loadPreferences() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mRedirectionToken = prefs.getString(KEY_REDIRECTION_TOKEN, null);
    }

    private void savePreferences() {
        // A null token is not written, so the token already stored stays in preferences and is
        // what the next instance loads.
        if (mRedirectionToken != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            prefs.edit().putString(KEY_REDIRECTION_TOKEN, mRedirectionToken).apply();
        }
    }

    public synchronized URL getAuthUrl() {
        String spec = mProtocol + (mHasEnvironmentSubdomain ? "://auth" : "://") + getEnvironment() + getDomain() + "/api/deployment";
        return createURL(spec);
    }

    public synchronized URL getCampaignsUrl() {
        return getUrlLog("/api/campaigns");
    }

    public String getConfigurationEnvironment() {
        // Reads the settings file each time; the result reaches the URL getters only through the
        // next refreshSdkProtocol.
        return getSettings().getString(KEY_ENVIRONMENT, mDefaultEnvironment);
    }

    public String getConfigurationEnvironmentDomain() {
        return getSettings().getString(KEY_DOMAIN, mDefaultEnvironmentDomain);
    }

    public String getConfigurationProtocol() {
        return getSettings().getString(KEY_PROTOCOL, mDefaultEnvironmentProtocol);
    }

    public URL getDeviceRegistrationURL() {
        String environment = getEnvironment();
        String domain = getDomain();
        // The registration host uses the fixed "api" prefix when subdomains are used, and no
        // redirection token.
        String spec = mProtocol + (mHasEnvironmentSubdomain ? "://api" : "://") + environment + domain + "/api/user_test_devices/register_device_id";
        return createURL(spec);
    }

    public URL getGDPRDataCollectUrl() {
        return getUrlLog("/api/gdpr/collect");
    }

    public URL getGDPRDeleteDataUrl() {
        return getUrlLog("/api/gdpr/erasure");
    }

    public synchronized URL getHeapDumpUrl() {
        return getUrlLog("/api/heapdump");
    }

    public synchronized URL getNotificationsUrl() {
        return getUrlLog("/api/notification");
    }

    public synchronized URL getSendLogsUrl() {
        return getUrlLog("/api/logs");
    }

    public synchronized URL getSessionIdUrl() {
        return getUrlLog("/api/sessionId");
    }

    /**
     * A different file from PREFERENCES_NAME; it holds the protocol, environment and domain
     * overrides, while the redirection token is kept separately.
     */
    public SharedPreferences getSettings() {
        return mContext.getSharedPreferences("dorbevex_preferences", Context.MODE_PRIVATE);
    }

    public synchronized URL getUploadAttributeUrl() {
        String domain = getDomain();
        // With subdomains the host begins with "sor-" plus the redirection token, unlike
        // getUrlLog, which uses the token alone.
        String spec = mProtocol + (mHasEnvironmentSubdomain ? "://sor-" + mRedirectionToken : "://") + getEnvironment() + domain + "/api/attribute_values";
        return createURL(spec);
    }

    /**
     * Call again after changing the stored protocol, environment or domain; URLs built afterwards
     * use the new values, and the redirection token is not reloaded.
     */
    public void refreshSdkProtocol() {
        mProtocol = getConfigurationProtocol();
        mEnvironment = getConfigurationEnvironment();
        mDomain = getConfigurationEnvironmentDomain();
    }

    /**
     * The new token applies in memory to every later URL at once; only a non-null token is
     * persisted.
     */
    public void setRedirectionToken(String token) {
        mRedirectionToken = token;
        savePreferences();
    }

}
