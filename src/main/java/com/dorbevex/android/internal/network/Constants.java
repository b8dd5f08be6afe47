/*
 * Holds the string keys that the network request builders use for JSON body fields, URL query
 * parameters and HTTP header names, so that every builder and the server agree on one spelling.
 * Several constant names map to the same key string. The nested GDPR and HTTPHeader classes hold
 * keys that only the GDPR request and the header builder use.
 */
package com.dorbevex.android.internal.network;

public class Constants {
    /**
     * Same string as JSON_ATTRIBUTE_API_KEY, so both names point at one key; changing one without
     * the other makes the messages disagree.
     */
    public final static String JSON_API_KEY = "api_key";
    /**
     * Used as the query parameter name for the in-app API version in both campaign URLs built by
     * HTTPCampaign.
     */
    public final static String JSON_API_VERSION = "inapp_api_version";
    public static final String JSON_FILENAME = "filename";
    public final static String JSON_SDK_PLATFORM = "sdkPlatform";
    public final static String JSON_BUNDLE_ID = "bundleId";
    public final static String JSON_IS_IN_APP = "isInApp";
    public final static String JSON_IS_SILENT = "isSilent";
    public final static String JSON_IS_PUSH = "isPush";
    public final static String JSON_IS_READ = "isRead";
    public final static String JSON_DEVICE_TOKEN = "deviceToken";
    public final static String JSON_NOTIFICATION_ID = "notificationId";
    public final static String JSON_SESSION_DATA = "sessionData";
    public final static String JSON_SESSION_TIMEOUT = "sessionTimeout";
    /**
     * Same value as JSON_LOG_SESSION_ID below.
     */
    public final static String JSON_SESSION_ID = "sessionId";
    public final static String JSON_DATE = "date";

    public final static String JSON_CAMPAIGN_ID = "campaign_id";
    public final static String JSON_IS_NOTIFICATION_DISMISSED = "isNotificationDismissed";

    /**
     * Same value as JSON_DEVICE_ID; HTTPLogs uses this name, while HTTPGDPR and HTTPHeapDump use
     * JSON_DEVICE_ID.
     */
    public final static String JSON_LOG_DEVICE_ID = "deviceId";
    public final static String JSON_LOG_TYPE = "logType";

    public final static String JSON_LOG_NAME = "logName";
    public final static String JSON_LOG_DETAILS = "logDetails";
    public final static String JSON_LOG_DATE = "logDate";
    /**
     * Same value as JSON_SDK_VERSION; HTTPLogs uses this name and HTTPGDPR uses the other one.
     */
    public final static String JSON_LOG_SDK_VERSION = "sdkVersion";
    /**
     * Both the log upload body and the GDPR body use this as the key for the bundle id.
     */
    public final static String JSON_LOG_PACKAGE_NAME = "packageName";
    public final static String JSON_LOG_USER_ID = "logUserId";
    /**
     * HTTPLogs fills this with the time its message object is built; GDPR.JSON.REQUEST_DATE holds
     * the same string.
     */
    public final static String JSON_LOG_REQUEST_DATE = "requestDate";

    public static final String JSON_LOG_SESSIONS = "sessions";
    /**
     * Key for each session's id inside the sessions array built by HTTPLogs.
     */
    public static final String JSON_LOG_SESSION_ID = "sessionId";
    public static final String JSON_LOG_LOGS = "logs";
    public static final String JSON_LAYOUT = "layout";
    public static final String JSON_TITLE = "title";
    public static final String JSON_BODY = "body";
    public static final String JSON_TYPE = "type";
    public static final String JSON_IDENTIFIER = "identifier";
    public static final String JSON_CATEGORY = "category";
    public static final String JSON_CONTENT_URL = "contentUrl";
    public static final String JSON_CHECKSUM = "checksum";

    public static final String JSON_PARAMETERS = "parameters";
    public static final String JSON_OPENING_URL = "openingUrl";

    /**
     * The inbox keys use snake_case, unlike the camelCase keys above, so they cannot stand in for
     * JSON_TITLE, JSON_BODY and the like.
     */
    public static final String JSON_INBOX_ID = "inbox_id";
    public static final String JSON_INBOX_LAYOUT = "inbox_layout";
    public static final String JSON_INBOX_TITLE = "inbox_title";
    public static final String JSON_INBOX_BODY = "inbox_body";
    public static final String JSON_INBOX_TYPE = "inbox_type";
    public static final String JSON_INBOX_URL = "inbox_url";
    public static final String JSON_INBOX_PARAMS = "inbox_params";
    public static final String JSON_INBOX_DEEPLINKG_URL = "inbox_deepLinkUrl";
    public static final String JSON_INBOX_CATEGORY = "inbox_category";
    public static final String JSON_INBOX_RAWDATA = "inbox_rawdata";
    public static final String JSON_INBOX_IS_PUSH = "is_push";
    public static final String JSON_INBOX_IS_IN_APP = "is_inapp";
    public static final String JSON_INBOX_IS_SILENT_PUSH = "is_silent_push";
    public static final String JSON_INBOX_NOTIFICATION_ID = "inbox_notification_id";
    public static final String JSON_INBOX_CAMPAIGN_ID = "inbox_campaignId";
    public static final String JSON_INBOX_IS_DISMISSED = "is_dismissed";

    public final static String JSON_SUCCESS = "success";

    /**
     * Key of the array of per-attribute objects in the attribute upload body.
     */
    public final static String JSON_KEY_ATTRIBUTE = "customer_attribute_values";
    /**
     * Carries the sor argument that is given to the HTTPAttribute constructor.
     */
    public final static String JSON_KEY_ATTRIBUTE_SORT = "sor";
    public final static String JSON_SEND_FILE = "send_file";
    public final static String JSON_UPLOADED_CHUNKS = "uploaded_chunks";
    /**
     * HTTPAttribute builds both its envelope and each attribute object from this snake_case group.
     */
    public final static String JSON_ATTRIBUTE_SDK_VERSION = "sdk_version";
    public final static String JSON_ATTRIBUTE_API_KEY = "api_key";
    public final static String JSON_ATTRIBUTE_DEVICE_ID = "device_id";
    public final static String JSON_ATTRIBUTE_PACKAGE_NAME = "package_name";
    public final static String JSON_ATTRIBUTE_SDK = "sdk";
    public final static String JSON_ATTRIBUTE_CUSTOMER_ID = "customer_id";
    public final static String JSON_ATTRIBUTE_CUSTOMER_ID_TYPE = "customer_id_type";
    public final static String JSON_ATTRIBUTE_KEY = "attribute_key";
    public final static String JSON_ATTRIBUTE_VALUE = "attribute_value";
    public final static String JSON_ATTRIBUTE_DATE = "attribute_date";
    public final static String JSON_ATTRIBUTE_ACTION_TYPE = "action_type";

    /**
     * HTTPDevice.Register puts these two keys inside an object stored under
     * REGISTRATION_TEST_USER.
     */
    public final static String REGISTRATION_DEVICE_ID = "dvId";
    public final static String REGISTRATION_DEVICE_TOKEN = "token";
    public final static String REGISTRATION_TEST_USER = "user_test_device";

    public final static String JSON_SERVICE_DOMAIN = "service_domain";

    public static final String JSON_DEVICE_TYPE = "deviceType";
    public static final String JSON_DEVICE_MODEL = "deviceModel";
    public static final String JSON_SDK_VERSION = "sdkVersion";
    public static final String JSON_BUNDLE_VERSION = "bundleVersion";
    public static final String JSON_BUILD_NUMBER = "buildNumber";
    public static final String JSON_DEVICE_PUSH_TYPE = "pushType";
    public static final String JSON_DEVICE_ID = "deviceId";
    public static final String JSON_LANG = "lang";
    public static final String JSON_COUNTRY_CODE = "countryCode";
    public static final String JSON_TIMEZONE = "timezone";
    public static final String JSON_INTERFACE_IDIOM = "interfaceIdiom";
    public static final String JSON_JAILBROKEN = "jailbroken";
    public static final String JSON_TIMEZONE_NAME = "timezoneName";

    public static final String JSON_ERROR_CODE = "errorCode";

    /**
     * Both names hold the same string: JSON_FAID is used for body keys and FAID for the query
     * parameter in HTTPHeapDump, while HTTPCampaign writes that parameter name as a literal.
     */
    public static final String JSON_FAID = "FAID";
    public static final String FAID = "FAID";
    public static final String JSON_RESULT = "result";

    public static final String JSON_OS = "OS";
    public static final String JSON_DENSITY = "dpi";
    public static final String JSON_MCC = "MCC";
    public static final String JSON_MNC = "MNC";
    public static final String JSON_ACCEPT_SOUND = "acceptSound";
    public static final String JSON_ACCEPT_BADGE = "acceptBadge";
    public static final String JSON_ACCEPT_ALERT = "acceptAlert";

    /**
     * Keys used only by GDPR requests, split by where they go: URL for the query string and JSON
     * for the body.
     */
    public static class GDPR {
        public static class URL {
            /**
             * HTTPGDPR appends this as the query parameter that carries the request token.
             */
            public final static String TOKEN = "token";
        }
        public static class JSON {
            public final static String REQUEST_DATE = "requestDate";
            public final static String USER_ID = "userId";
        }
    }

    /**
     * Header names read by the package's HTTPHeader class; because the two share the simple name
     * HTTPHeader, that class refers to these as Constants.HTTPHeader.
     */
    public static class HTTPHeader {
        public final static String contentTypeKey = "Content-Type";
        public final static String acceptKey = "Accept";
        public final static String userAgentKey = "User-Agent";
        /**
         * Header that carries the API mode name given when an HTTPHeader is constructed.
         */
        public final static String apiContextKey = "apicontext";
    }
}
