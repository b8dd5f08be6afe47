package com.dorbevex.android.internal;

/**
 * SDK specific class that contains all settings used for Follow Apps. Note that this class is not
 * part of the SDK entry point but just an internal class used to split Follow Apps specific and
 * SDK Common specific code
 */
class DorbeVexSettings {

    /** API paths */
    public static final String SEND_ATTRIBUTE_PROD = "/api/attribute_values";
    /**
     * Paths only, each starting with "/". The host is not part of these constants.
     */
    public static final String NOTIFICATION_PROD = "/api/notification";
    public static final String SEND_LOGS_PROD = "/api/logs";
    public static final String SERVICE_DOMAIN_PROD = "/api/deployment";
    public static final String SERVICE_ID_PROD = "/api/sessionId";
    public static final String HEAPDUMP_UPLOAD = "/api/heapdump";
    public static final String CAMPAIGNS_PROD = "/api/campaigns";
    public static final String DEVICE_REGISTRATION_URL = "/api/user_test_devices/register_device_id";
    public static final String GDPR_COLLECT = "/api/gdpr/collect";
    public static final String GDPR_DELETE = "/api/gdpr/erasure";

    /**
     * Returned by Configuration.getInAppAPIVersion.
     */
    public static final String IN_APP_API_VERSION = "3.0";

    public static final String DORBEVEX_SDK_PLATFORM = "Android";

    /** time out for requests */
    public static final int REQUEST_TIMEOUT = 25000;

    /** retry count for a failed request to the follow apps server */
    public static final int REQUEST_RETRY_VALUE = 10;

    public DorbeVexSettings() {}
}
