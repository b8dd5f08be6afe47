/*
 * Holds the SQLite table and column name constants for the local storage layer, with one nested
 * class per table. Each nested class implements BaseColumns, so it also inherits the standard _ID
 * ("_id") and _COUNT ("_count") names. Most tables also carry an ALL_COLUMNS array meant to be
 * passed as a query projection. In that case the array's order fixes each column's index in the
 * returned Cursor. Several campaign tables reuse the same campaign_identifier,
 * trigger_conf_identifier and boolean_logic column strings.
 */
package com.dorbevex.android.internal.storage;

import android.provider.BaseColumns;

public class Contracts {

    /**
     * The private constructor and the abstract nested classes keep anything here from being
     * instantiated, so callers only read the static constants.
     */
    private Contracts() {}

    /**
     * Declares no ALL_COLUMNS array, so any query on the gdpr table has to list its columns
     * itself, or pass null to select every column.
     */
    public static abstract class GDPR implements BaseColumns{
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_TOKEN = "token";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_IDENTIFIER = "identifier";
        public static final String TABLE_NAME = "gdpr";

    }
    /**
     * Declares only a table name. The only column names reachable through this class are the
     * inherited _ID and _COUNT.
     */
    public static abstract class DataWalletEntry implements BaseColumns{
        public static final String TABLE_NAME = "data_wallet";

    }

    /**
     * Each area row stores its coordinates, radius and a monitored flag, and carries the trigger
     * configuration and campaign identifier strings it is filed under.
     */
    public static abstract class CampaignGeofencingAreaEntry implements BaseColumns {

        public static final String TABLE_NAME = "geofencing_areas";
        public static final String COLUMN_NAME_TRIGGER_CONF_IDENTIFIER = "trigger_conf_identifier";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_AREA_ID = "area_id";
        public static final String COLUMN_NAME_LATITUDE = "latitude";
        public static final String COLUMN_NAME_LONGITUDE = "longitude";
        public static final String COLUMN_NAME_RADIUS = "radius";
        public static final String COLUMN_NAME_MONITORED = "monitored";

        /**
         * Used as a projection, this array puts _ID at Cursor index 0 and monitored at index 7.
         * Inserting a name in the middle shifts every later index that readers hard-code.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_TRIGGER_CONF_IDENTIFIER,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_AREA_ID,
                COLUMN_NAME_LATITUDE,
                COLUMN_NAME_LONGITUDE,
                COLUMN_NAME_RADIUS,
                COLUMN_NAME_MONITORED
        };
    }

    /**
     * The event rows keep detail data in three forms (string, key, values) next to flags that mark
     * the row as an unless event and record whether that unless event has fired.
     */
    public static abstract class CampaignEventEntry implements BaseColumns {

        public static final String TABLE_NAME = "events";
        public static final String COLUMN_NAME_EVENT_CONF_IDENTIFIER = "event_conf_identifier";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_IS_UNLESS_EVENT = "is_unless_event";
        public static final String COLUMN_NAME_TYPE = "type";
        public static final String COLUMN_NAME_DETAIL_STRING = "detail_string";
        public static final String COLUMN_NAME_DETAIL_KEY = "detail_key";
        public static final String COLUMN_NAME_DETAIL_VALUES = "detail_values";
        public static final String COLUMN_NAME_UNLESS_EVENT_TRIGGERED = "unless_event_triggered";

        /**
         * There are ten entries here, so unless_event_triggered lands at Cursor index 9 and
         * detail_string at index 6.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_EVENT_CONF_IDENTIFIER,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_NAME,
                COLUMN_NAME_IS_UNLESS_EVENT,
                COLUMN_NAME_TYPE,
                COLUMN_NAME_DETAIL_STRING,
                COLUMN_NAME_DETAIL_KEY,
                COLUMN_NAME_DETAIL_VALUES,
                COLUMN_NAME_UNLESS_EVENT_TRIGGERED
        };
    }

    /**
     * The threshold, count and operator columns sit next to a triggered flag for each event
     * configuration. Rows are filed under both a trigger identifier and a campaign identifier.
     */
    public static abstract class CampaignEventConfEntry implements BaseColumns {

        public static final String TABLE_NAME = "event_conf";
        public static final String COLUMN_NAME_TRIGGER_IDENTIFIER = "trigger_identifier";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_IDENTIFIER = "identifier";
        public static final String COLUMN_NAME_THRESHOLD = "threshold";
        public static final String COLUMN_NAME_COUNT = "count";
        public static final String COLUMN_NAME_OPERATOR = "operator";
        public static final String COLUMN_NAME_TRIGGERED = "triggered";

        /**
         * Eight entries, in declaration order: triggered ends up at Cursor index 7 and threshold
         * at index 4.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_TRIGGER_IDENTIFIER,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_IDENTIFIER,
                COLUMN_NAME_THRESHOLD,
                COLUMN_NAME_COUNT,
                COLUMN_NAME_OPERATOR,
                COLUMN_NAME_TRIGGERED
        };
    }

    /**
     * The column strings here are identical to three of the triggers table's columns. A SQL join
     * of the two tables must therefore qualify those names with a table name, or the column
     * reference is ambiguous.
     */
    public static abstract class CampaignTriggerConfUnlessEventEntry implements BaseColumns {
        public static final String TABLE_NAME = "unless_event";
        public static final String COLUMN_NAME_TRIGGER_CONF_IDENTIFIER = "trigger_conf_identifier";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_BOOLEAN_LOGIC = "boolean_logic";

        /**
         * This four-entry projection yields _ID, trigger_conf_identifier, campaign_identifier and
         * boolean_logic at indexes 0 to 3.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_TRIGGER_CONF_IDENTIFIER,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_BOOLEAN_LOGIC
        };
    }

    /**
     * Extends the shared trigger columns with app_launch_count, the only column here that the
     * other trigger tables lack.
     */
    public static abstract class CampaignTriggerEntry implements BaseColumns {

        public static final String TABLE_NAME = "triggers";
        public static final String COLUMN_NAME_TRIGGER_CONF_IDENTIFIER = "trigger_conf_identifier";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_BOOLEAN_LOGIC = "boolean_logic";
        public static final String COLUMN_NAME_APP_LAUNCH_COUNT = "app_launch_count";

        /**
         * With five entries, app_launch_count is the last column, at Cursor index 4.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_TRIGGER_CONF_IDENTIFIER,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_BOOLEAN_LOGIC,
                COLUMN_NAME_APP_LAUNCH_COUNT
        };
    }

    /**
     * Besides the inherited _ID, this table has no identifier column of its own. Rows are told
     * apart by _ID and grouped by campaign_identifier.
     */
    public static abstract class CampaignTriggerConfEntry implements BaseColumns {
        public static final String TABLE_NAME = "triggers_confs";
        public static final String COLUMN_NAME_CAMPAIGN_IDENTIFIER = "campaign_identifier";
        public static final String COLUMN_NAME_EVERY_TIME = "every_time";
        public static final String COLUMN_NAME_BOOLEAN_LOGIC = "boolean_logic";

        /**
         * The order gives every_time index 2 and boolean_logic index 3.
         */
        public static final String[] ALL_COLUMNS = { // Use this to select all columns safely
                _ID,
                COLUMN_NAME_CAMPAIGN_IDENTIFIER,
                COLUMN_NAME_EVERY_TIME,
                COLUMN_NAME_BOOLEAN_LOGIC
        };
    }

    /**
     * The {@link Contracts.CampaignEntry} class define the database table content
     * about Campaign stored locally.
     */
    public static abstract class CampaignEntry implements BaseColumns {
        /**
         * A campaign row has an identifier and a name, plus start and end dates, type and content,
         * along with viewed, triggered and canceled flags and an in_app_delay value.
         */
        public static final String TABLE_NAME = "campaigns";
        public static final String COLUMN_NAME_IDENTIFIER = "identifier";
        public static final String COLUMN_NAME_HAS_TRIGGER = "has_trigger";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_START_DATE = "start_date";
        public static final String COLUMN_NAME_END_DATE = "end_date";
        public static final String COLUMN_NAME_TYPE = "type";
        public static final String COLUMN_NAME_CONTENT = "content";
        public static final String COLUMN_NAME_VIEWED = "viewed";
        public static final String COLUMN_NAME_TRIGGERED = "triggered";
        public static final String COLUMN_NAME_CANCELED = "canceled";
        public static final String COLUMN_NAME_IN_APP_DELAY = "in_app_delay";

        /**
         * Twelve entries: identifier at index 1, content at 7 and in_app_delay at 11.
         */
        public static final String[] ALL_COLUMNS = { // Use this to select all columns safely
                _ID,
                COLUMN_NAME_IDENTIFIER,
                COLUMN_NAME_HAS_TRIGGER,
                COLUMN_NAME_NAME,
                COLUMN_NAME_START_DATE,
                COLUMN_NAME_END_DATE,
                COLUMN_NAME_TYPE,
                COLUMN_NAME_CONTENT,
                COLUMN_NAME_VIEWED,
                COLUMN_NAME_TRIGGERED,
                COLUMN_NAME_CANCELED,
                COLUMN_NAME_IN_APP_DELAY
        };
    }

    /**
     * Most names carry a "log_" prefix. session_local_id and byte_size do not, and
     * session_local_id is the same string as the column in SessionEntry.
     */
    public static abstract class LogEntry implements BaseColumns {
        public static final String TABLE_NAME = "logs";
        public static final String COLUMN_NAME_SESSION_LOCAL_ID = "session_local_id";
        public static final String COLUMN_NAME_NAME = "log_name";
        public static final String COLUMN_NAME_USER_ID = "log_user_id";
        public static final String COLUMN_NAME_LOG_DATE = "log_date";
        public static final String COLUMN_NAME_TYPE = "log_type";
        public static final String COLUMN_NAME_DETAILS = "log_details";
        public static final String COLUMN_NAME_SENT = "log_sent";
        public static final String COLUMN_NAME_BYTE_SIZE = "byte_size";

        /**
         * Nine entries, so byte_size is read from Cursor index 8 and log_sent from index 7.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_SESSION_LOCAL_ID,
                COLUMN_NAME_NAME,
                COLUMN_NAME_USER_ID,
                COLUMN_NAME_LOG_DATE,
                COLUMN_NAME_TYPE,
                COLUMN_NAME_DETAILS,
                COLUMN_NAME_SENT,
                COLUMN_NAME_BYTE_SIZE
        };
    }

    /**
     * This table declares its own "id" column, which is a separate name from the inherited _ID
     * ("_id").
     */
    public static abstract class FollowPushMessageEntry implements BaseColumns {
        public static final String TABLE_NAME = "fa_push_message";
        public static final String COLUMN_NAME_FA_PUSH_MESSAGE_ID = "id";
        public static final String COLUMN_NAME_FA_PUSH_MESSAGE_TYPE = "type";
        public static final String COLUMN_NAME_FA_PUSH_MESSAGE_DATA = "data";
        public static final String COLUMN_NAME_FA_PUSH_MESSAGE_ADDED_TIME = "added_time";
        public static final String COLUMN_NAME_FA_PUSH_MESSAGE_STATE = "state";

        /**
         * Unlike most projections here, this one leaves out _ID and starts with "id" at index 0,
         * with state at index 4. A Cursor built from it has no "_id" column.
         */
        public static final String[] ALL_COLUMNS = {
                COLUMN_NAME_FA_PUSH_MESSAGE_ID,
                COLUMN_NAME_FA_PUSH_MESSAGE_TYPE,
                COLUMN_NAME_FA_PUSH_MESSAGE_DATA,
                COLUMN_NAME_FA_PUSH_MESSAGE_ADDED_TIME,
                COLUMN_NAME_FA_PUSH_MESSAGE_STATE
        };
    }


    /**
     * Each attribute row pairs a key and value with the attribute type, action type and added
     * time, tagged with a customer id and id type.
     */
    public static abstract class AttributeEntry implements BaseColumns {
        public static final String TABLE_NAME = "user_attribute";
        public static final String COLUMN_NAME_ATTRIBUTES_CUSTOMER_ID = "customer_id";
        public static final String COLUMN_NAME_ATTRIBUTES_CUSTOMER_ID_TYPE = "customer_id_type";
        public static final String COLUMN_NAME_ATTRIBUTES_KEY = "attribute_key";
        public static final String COLUMN_NAME_ATTRIBUTES_VALUE = "attribute_value";
        public static final String COLUMN_NAME_ATTRIBUTES_TYPE = "attribute_type";
        public static final String COLUMN_NAME_ATTRIBUTES_ACTION_TYPE = "action_type";
        public static final String COLUMN_NAME_ATTRIBUTES_ADDED_TIME = "attribute_added_time";

        /**
         * This projection also omits _ID, so customer_id sits at Cursor index 0 and
         * attribute_added_time at index 6.
         */
        public static final String[] ALL_COLUMNS = {
                COLUMN_NAME_ATTRIBUTES_CUSTOMER_ID,
                COLUMN_NAME_ATTRIBUTES_CUSTOMER_ID_TYPE,
                COLUMN_NAME_ATTRIBUTES_KEY,
                COLUMN_NAME_ATTRIBUTES_VALUE,
                COLUMN_NAME_ATTRIBUTES_TYPE,
                COLUMN_NAME_ATTRIBUTES_ACTION_TYPE,
                COLUMN_NAME_ATTRIBUTES_ADDED_TIME
        };

    }

    /**
     * The {@link Contracts.SessionEntry} class define the database table content
     * about Session stored locally.
     */
    public static abstract class SessionEntry implements BaseColumns {
        /**
         * A session row holds both a local id and a server-style session_id, plus dates, a closed
         * flag and an opt-in flag.
         */
        public static final String TABLE_NAME = "sessions";
        public static final String COLUMN_NAME_SESSION_LOCAL_ID = "session_local_id";
        public static final String COLUMN_NAME_IS_OPT_IN = "is_opt_in";
        public static final String COLUMN_NAME_SESSION_ID = "session_id";
        public static final String COLUMN_NAME_START_DATE = "start_date";
        public static final String COLUMN_NAME_ID_DATE = "id_date";
        public static final String COLUMN_NAME_CLOSED = "closed";

        /**
         * The order here differs from the declaration order. is_opt_in comes last, at Cursor index
         * 6, and session_id is at index 2. Readers using fixed indexes must follow this array, not
         * the field list.
         */
        public static final String[] ALL_COLUMNS = {
                _ID,
                COLUMN_NAME_SESSION_LOCAL_ID,
                COLUMN_NAME_SESSION_ID,
                COLUMN_NAME_START_DATE,
                COLUMN_NAME_ID_DATE,
                COLUMN_NAME_CLOSED,
                COLUMN_NAME_IS_OPT_IN
        };
    }

}
