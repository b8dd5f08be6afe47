/*
 * Manages the SQLite database named by DATABASE_NAME, building and evolving its schema through a
 * chain of numbered migration steps. onCreate, onUpgrade and onDowngrade all call migrate, which
 * runs, in ascending order, every step whose threshold lies above the starting version and at or
 * below the target. The version-11 step drops and recreates the base tables. Later steps add
 * tables and columns, or rewrite stored rows (push messages, logs, sessions, trigger data) to fit
 * the new layout. The nested MigrateVersion14 carries the larger version-14 step, which needs the
 * Context to read package and device configuration.
 */
package com.dorbevex.android.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper to create (when necessary) and update the database tables.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Shared logger the migration steps use to report rows they cannot convert or update.
     */
    private static final Ln logger = new Ln(DataBaseHelper.class);
    private static final String DATABASE_NAME = "faagent";
    /**
     * Target version given to SQLiteOpenHelper; onCreate migrates from 0 up to it, so on a fresh
     * install every step up to this value runs.
     */
    private final int databaseVersion;
    /**
     * Kept for MigrateVersion14, which reads package info and resource configuration during the
     * version-14 step.
     */
    private final Context context;

    /**
     * create a new #DataBaseHelper
     *
     * @param context the Context within which to work
     * @see #DataBaseHelper(Context, int)
     */
    public DataBaseHelper(@NonNull Context context) {
        // Defaults to version 20, the highest threshold migrate handles, so a new install receives
        // every step.
        this(context, 20);
    }

    /**
     * create a new #DataBaseHelper
     *
     * @param context         the Context within which to work
     * @param databaseVersion the database version to handle
     */
    public DataBaseHelper(@NonNull Context context, int databaseVersion) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors; the superclass
        // compares this version with the stored one and calls onCreate, onUpgrade or onDowngrade.
        super(context, DATABASE_NAME, null, databaseVersion);
        this.databaseVersion = databaseVersion;
        this.context = context;
    }

    @Override
    public synchronized void close() {
        // Only delegates to the superclass close, which releases the open database.
        super.close();
    }

    /**
     * Called on a database with no tables; because every threshold is at least 11, starting from 0
     * runs each step up to databaseVersion.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // we migrate all the updates from 0 to the last one
        migrate(db, 0, databaseVersion);
    }

    /**
     * Restarting from 0 makes the version-11 step drop and recreate the base tables, so stored
     * rows are lost; a downgrade from 20 to 18 reruns steps 11 through 18. For a target below 11
     * no step runs and the tables stay as they were.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // we migrate the updates to the needed version by resetting the database first
        migrate(db, 0, newVersion);
    }

    /**
     * Example: moving from 16 to 20 runs steps 17, 18, 19 and 20 only, because each step needs
     * oldVersion below its threshold.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // we migrate all the updates from the current to the last one
        migrate(db, oldVersion, newVersion);
    }

    // DataBaseHelper create query
    private final static String CREATE_TABLE = "CREATE TABLE ";
    /**
     * Fragments carry their own leading or trailing spaces so plain concatenation yields valid
     * SQL; COMMA_SEP spaces out the column lists.
     */
    private final static String IF_NOT_EXISTS = "IF NOT EXISTS ";
    private final static String PRIMARY_KEY = " PRIMARY KEY";
    /**
     * A duplicate value in a column with this constraint makes the insert or update fail with a
     * constraint error instead of replacing the existing row.
     */
    private final static String UNIQUE = " UNIQUE ON CONFLICT FAIL";
    private final static String COMMA_SEP = " , ";
    private final static String TEXT_TYPE = " TEXT";
    private final static String INTEGER_TYPE = " INTEGER";
    private final static String REAL_TYPE = " REAL";
    private final static String NOT_NULL = " NOT NULL";

    /**
     * Base sessions schema; step 14 adds the app, device and locale columns and step 20 adds
     * is_opt_in, so the full column set exists only after those steps.
     */
    private final static String CREATE_SESSIONS_TABLE =
            CREATE_TABLE + "sessions" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "session_local_id" + INTEGER_TYPE + COMMA_SEP +
                    "session_id" + TEXT_TYPE + COMMA_SEP +
                    "start_date" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "id_date" + INTEGER_TYPE + COMMA_SEP +
                    "closed" + INTEGER_TYPE +
                    ");";

    /**
     * campaign_identifier is unique, so at most one trigger configuration row exists per campaign.
     */
    private final static String CREATE_TRIGGER_CONF_TABLE =
            CREATE_TABLE + "triggers_confs" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + UNIQUE + COMMA_SEP +
                    "every_time" + INTEGER_TYPE + COMMA_SEP +
                    "boolean_logic" + TEXT_TYPE +
                    ");";
    /**
     * Unique on trigger_conf_identifier, so each trigger configuration has at most one
     * unless_event row.
     */
    private final static String CREATE_TRIGGER_CONF_UNLESS_EVENT_TABLE =
            CREATE_TABLE + "unless_event" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "trigger_conf_identifier" + INTEGER_TYPE + UNIQUE + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + COMMA_SEP +
                    "boolean_logic" + TEXT_TYPE +
                    ");";
    /**
     * Logs link to a session through session_local_id; byte_size is not here and is added by step
     * 14, which also rewrites log_details.
     */
    private final static String CREATE_LOGS_TABLE =
            CREATE_TABLE + "logs" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "session_local_id" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "log_type" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "log_details" + TEXT_TYPE + COMMA_SEP +
                    "log_name" + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                    "log_user_id" + TEXT_TYPE + COMMA_SEP +
                    "log_date" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "log_sent" + INTEGER_TYPE + NOT_NULL +
                    ");";
    /**
     * identifier is unique; step 19 treats this column as the set of existing campaigns when
     * pruning the trigger tables.
     */
    private final static String CREATE_CAMPAIGNS_TABLE =
            CREATE_TABLE + "campaigns" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "identifier" + TEXT_TYPE + UNIQUE + COMMA_SEP +
                    "has_trigger" + INTEGER_TYPE + COMMA_SEP +
                    "name" + TEXT_TYPE + COMMA_SEP +
                    "start_date" + INTEGER_TYPE + COMMA_SEP +
                    "end_date" + INTEGER_TYPE + COMMA_SEP +
                    "type" + TEXT_TYPE + COMMA_SEP +
                    "content" + TEXT_TYPE + COMMA_SEP +
                    "viewed" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "triggered" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "canceled" + INTEGER_TYPE + NOT_NULL + COMMA_SEP +
                    "in_app_delay" + INTEGER_TYPE + NOT_NULL +
                    ");";
    /**
     * Rows refer to their configuration and campaign by text identifiers; step 19 deletes rows
     * whose campaign no longer exists.
     */
    private final static String CREATE_TRIGGER_TABLE =
            CREATE_TABLE + "triggers" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "trigger_conf_identifier" + TEXT_TYPE + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + COMMA_SEP +
                    "boolean_logic" + TEXT_TYPE + COMMA_SEP +
                    "app_launch_count" + INTEGER_TYPE +
                    ");";
    /**
     * Step 19 adds a triggered column with default 0 to this table.
     */
    private final static String CREATE_EVENT_CONF_TABLE =
            CREATE_TABLE + "event_conf" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "trigger_identifier" + TEXT_TYPE + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + COMMA_SEP +
                    "identifier" + TEXT_TYPE + COMMA_SEP +
                    "threshold" + INTEGER_TYPE + COMMA_SEP +
                    "count" + INTEGER_TYPE + COMMA_SEP +
                    "operator" + TEXT_TYPE +
                    ");";
    /**
     * Step 17 adds detail_key and detail_values; step 18 reads detail_string of IsInArea rows as
     * geofencing area ids.
     */
    private final static String CREATE_EVENT_TABLE =
            CREATE_TABLE + "events" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "event_conf_identifier" + TEXT_TYPE + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + COMMA_SEP +
                    "name" + TEXT_TYPE + COMMA_SEP +
                    "is_unless_event" + INTEGER_TYPE + COMMA_SEP +
                    "type" + INTEGER_TYPE + COMMA_SEP +
                    "detail_string" + TEXT_TYPE + COMMA_SEP +
                    "unless_event_triggered" + INTEGER_TYPE +
                    ");";
    /**
     * Step 18 adds the monitored flag to this table and fills it from IsInArea events.
     */
    private final static String CREATE_GEOFENCING_AREA_TABLE =
            CREATE_TABLE + "geofencing_areas" + "(" +
                    "_id" + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP +
                    "trigger_conf_identifier" + TEXT_TYPE + COMMA_SEP +
                    "campaign_identifier" + TEXT_TYPE + COMMA_SEP +
                    "area_id" + TEXT_TYPE + COMMA_SEP +
                    "latitude" + REAL_TYPE + COMMA_SEP +
                    "longitude" + REAL_TYPE + COMMA_SEP +
                    "radius" + INTEGER_TYPE +
                    ");";
    /**
     * The composite primary key over customer id, attribute key, value and action type lets one
     * attribute key hold several values or actions per customer.
     */
    private final static String CREATE_ATTRIBUTE_TABLE =
            CREATE_TABLE + "user_attribute" + "(" +
                    "customer_id" + TEXT_TYPE + COMMA_SEP +
                    "customer_id_type" + TEXT_TYPE + COMMA_SEP +
                    "attribute_key" + TEXT_TYPE + COMMA_SEP +
                    "attribute_value" + TEXT_TYPE + COMMA_SEP +
                    "attribute_type" + TEXT_TYPE + COMMA_SEP +
                    "attribute_added_time" + INTEGER_TYPE + COMMA_SEP +
                    "action_type" + TEXT_TYPE + COMMA_SEP +
                    " PRIMARY KEY " + "( " + "customer_id" + COMMA_SEP + "attribute_key" + COMMA_SEP +
                    "attribute_value" + COMMA_SEP + "action_type" + ")" +
                    " );";
    /**
     * id is the primary key, which matters in step 15: rewriting an id with UPDATE OR REPLACE
     * removes any other row already holding the new id.
     */
    private final static String CREATE_FOLLOW_PUSH_TABLE =
            CREATE_TABLE + "fa_push_message" + "(" +
                    "id" + TEXT_TYPE + COMMA_SEP +
                    "type" + TEXT_TYPE + COMMA_SEP +
                    "data" + TEXT_TYPE + COMMA_SEP +
                    "state" + INTEGER_TYPE + COMMA_SEP +
                    "added_time" + TEXT_TYPE + COMMA_SEP +
                    " PRIMARY KEY " + "( " + "id" + ")" +
                    " );";
    /**
     * The only create statement with IF NOT EXISTS, so running it when gdpr already exists leaves
     * the table untouched instead of failing.
     */
    private final static String CREATE_GDPR_TABLE =
            CREATE_TABLE + IF_NOT_EXISTS + "gdpr" + " ( " +
                    "token" + TEXT_TYPE + PRIMARY_KEY + NOT_NULL + COMMA_SEP +
                    "type" + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                    "date" + TEXT_TYPE + NOT_NULL + COMMA_SEP +
                    "identifier" + TEXT_TYPE +
                    ");";

    /**
     * Drop the entire DB.<br>
     * This operation is very convenient to reset the database in one line but is very dangerous too.
     * Please avoid using this method as much as possible.
     *
     * @param db the database to handle
     */
    private void dropEntireDB(SQLiteDatabase db) {
        // IF EXISTS lets each drop succeed on an empty database. The list includes data_wallet,
        // which no statement in this class creates, and gdpr, which step 11 does not recreate;
        // step 13 does when the target is 13 or higher.
        db.execSQL("DROP TABLE IF EXISTS sessions");
        db.execSQL("DROP TABLE IF EXISTS logs");
        db.execSQL("DROP TABLE IF EXISTS campaigns");
        db.execSQL("DROP TABLE IF EXISTS triggers_confs");
        db.execSQL("DROP TABLE IF EXISTS unless_event");
        db.execSQL("DROP TABLE IF EXISTS triggers");
        db.execSQL("DROP TABLE IF EXISTS event_conf");
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS geofencing_areas");
        db.execSQL("DROP TABLE IF EXISTS user_attribute");
        db.execSQL("DROP TABLE IF EXISTS fa_push_message");
        db.execSQL("DROP TABLE IF EXISTS data_wallet");
        db.execSQL("DROP TABLE IF EXISTS gdpr");
    }

    /**
     * migrate a databaseVersion to the databaseVersion passed
     *
     * @param db        the database to handle
     * @param fromOldV the old databaseVersion that we want to migrate to the newDatabaseV
     * @param toNewV  the new databaseVersion which you need to migrate the Database to
     */
    private void migrate(SQLiteDatabase db, int fromOldV, int toNewV) {
        // Each check runs a step only when fromOldV < N <= toNewV, and the checks are ordered so
        // steps apply oldest first; later steps rely on tables and columns created by earlier
        // ones. No step exists for 12, so going from 11 to 12 changes nothing.
        if (fromOldV < 11 && toNewV >= 11) {
            migrateVersionLessThan11(db);
        }
        if (fromOldV < 13 && toNewV >= 13) {
            migrateVersionLessThan13(db);
        }
        if (fromOldV < 14 && toNewV >= 14) {
            // This step needs the Context, so it is built as a separate object rather than a
            // private method here.
            new MigrateVersion14(context).doIt(db);
        }
        if (fromOldV < 15 && toNewV >= 15) {
            migrateVersionLessThan15(db);
        }
        if (fromOldV < 16 && toNewV >= 16) {
            migrateVersionLessThan16(db);
        }
        if (fromOldV < 17 && toNewV >= 17) {
            migrateVersionLessThan17(db);
        }
        if (fromOldV < 18 && toNewV >= 18) {
            migrateVersionLessThan18(db);
        }
        if (fromOldV < 19 && toNewV >= 19) {
            migrateVersionLessThan19(db);
        }
        if (fromOldV < 20 && toNewV >= 20) {
            migrateVersionLessThan20(db);
        }
    }

    /**
     * migrate from databaseVersion < 11 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan11(SQLiteDatabase db) {
        // Dropping first clears tables left from any earlier layout, since the CREATE statements
        // below have no IF NOT EXISTS and would fail on an existing table.
        dropEntireDB(db);

        db.execSQL(CREATE_SESSIONS_TABLE);
        db.execSQL(CREATE_LOGS_TABLE);
        db.execSQL(CREATE_CAMPAIGNS_TABLE);
        db.execSQL(CREATE_TRIGGER_CONF_TABLE);
        db.execSQL(CREATE_TRIGGER_CONF_UNLESS_EVENT_TABLE);
        db.execSQL(CREATE_TRIGGER_TABLE);
        db.execSQL(CREATE_EVENT_CONF_TABLE);
        db.execSQL(CREATE_EVENT_TABLE);
        db.execSQL(CREATE_GEOFENCING_AREA_TABLE);
        db.execSQL(CREATE_ATTRIBUTE_TABLE);
        db.execSQL(CREATE_FOLLOW_PUSH_TABLE);
    }

    /**
     * migrate from databaseVersion < 13 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan13(SQLiteDatabase db) {
        db.execSQL(CREATE_GDPR_TABLE);
    }

    /**
     * migrate from databaseVersion < 15 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan15(SQLiteDatabase db) {
        // Rekeys each stored push message from its inbox id to its campaign id, both read from the
        // message JSON through JsonUtils.
        Cursor cursor = db.rawQuery("SELECT * FROM fa_push_message", null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String data = cursor.getString(cursor.getColumnIndex("data"));
                        // A row whose data is not valid JSON throws here; it is logged and skipped
                        // with its id unchanged, and the loop continues.
                        JSONObject jsonObject = new JSONObject(data);
                        String inboxId = JsonUtils.getInboxId(jsonObject);
                        String campaignId = JsonUtils.getCampaignId(jsonObject);
                        // Only a row whose current id equals the inbox id changes. OR REPLACE
                        // resolves a primary-key clash by deleting the row already holding the
                        // campaign id, so two messages sharing a campaign end up as one row.
                        // String.valueOf turns a null id into the text null.
                        db.execSQL("UPDATE OR REPLACE fa_push_message SET id = ? WHERE id = ?;",
                                new Object[]{String.valueOf(campaignId), String.valueOf(inboxId)});
                    } catch (JSONException e) {
                        logger.e("Upgrading Database error : cannot read archived message raw data", e);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when an exception other than
                // JSONException leaves the loop.
                cursor.close();
            }
        }
    }

    /**
     * migrate from databaseVersion < 16 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan16(SQLiteDatabase db) {
        // Marks silent pushes: messages whose inbox_params contains fa_silence get is_silent_push
        // set to true inside their stored JSON.
        Cursor cursor = db.rawQuery("SELECT * FROM fa_push_message", null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject dataJsonObject;
                    String data = null;

                    try {
                        dataJsonObject = new JSONObject(cursor.getString(cursor.getColumnIndex("data")));
                        JSONObject inboxParamsObject = dataJsonObject.optJSONObject("inbox_params");
                        // Only messages whose inbox_params has fa_silence are rewritten. All other
                        // rows keep their data unchanged. The update targets the row read, by its
                        // id, which step 15 may have changed from the inbox_id in the JSON.
                        if (inboxParamsObject != null && inboxParamsObject.has("fa_silence")) {
                            dataJsonObject.put("is_silent_push", true);

                            data = dataJsonObject.toString();

                            String rowId = cursor.getString(cursor.getColumnIndex("id"));
                            ContentValues values = new ContentValues();
                            values.put("data", data);
                            db.update("fa_push_message", values, "id=?", new String[]{rowId});
                        }
                    } catch (JSONException e) {
                        // Parse errors and update failures are logged per row, so one bad message
                        // does not stop the rest from being processed.
                        logger.e("Upgrading Database error : cannot update archived message", e);
                    } catch (SQLiteException e) {
                        logger.e("Upgrading Database error : cannot update archived message", e);
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * migrate from databaseVersion < 17 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan17(SQLiteDatabase db) {
        // Adds two nullable text columns to events; existing rows hold NULL in both.
        db.execSQL("ALTER TABLE events ADD COLUMN detail_key" + TEXT_TYPE + ";");
        db.execSQL("ALTER TABLE events ADD COLUMN detail_values" + TEXT_TYPE + ";");
    }

    /**
     * migrate from databaseVersion < 18 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan18(SQLiteDatabase db) {
        // The new column starts NULL for every area; the updates below set it only when at least
        // one IsInArea event exists.
        db.execSQL("ALTER TABLE geofencing_areas ADD COLUMN monitored" + INTEGER_TYPE + ";");

        Cursor cursor = db.rawQuery("SELECT * FROM events WHERE name='IsInArea'", null);
        List<String> idsList = new ArrayList<>();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Each detail_string is wrapped in double quotes so the list can be placed
                    // inside an IN clause.
                    idsList.add('\"' + cursor.getString(cursor.getColumnIndex("detail_string")) + '\"');
                }
            } finally {
                cursor.close();
            }
        }

        if (!idsList.isEmpty()) {
            // List.toString yields ["a", "b"]; swapping the brackets gives ("a", "b"). Example:
            // events naming areas a and b mark those two areas monitored 0 and every other area 1.
            String area_ids = idsList.toString()
                    .replace("[", "(")
                    .replace("]", ")");

            // Referenced areas get 0 and the rest 1; together the two statements cover every row
            // whose area_id is not NULL, while a NULL area_id matches neither and stays NULL.
            db.execSQL("UPDATE geofencing_areas SET monitored=" + 0 + " WHERE area_id IN " + area_ids);
            db.execSQL("UPDATE geofencing_areas SET monitored=" + 1 + " WHERE area_id NOT IN " + area_ids);
        }
    }

    /**
     * migrate from databaseVersion < 19 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan19(SQLiteDatabase db) {
        // Both statements share one try, so if adding the column fails, for example because it
        // already exists, data_wallet is not dropped either and the step carries on.
        try {
            db.execSQL("ALTER TABLE event_conf ADD COLUMN triggered INTEGER NOT NULL DEFAULT 0");
            db.execSQL("DROP TABLE IF EXISTS data_wallet");
        } catch (Exception e) {
            // Nothing to do
        }


        // Collects every campaign identifier, each quoted, as the list of campaigns that still
        // exist.
        Cursor cursor = db.rawQuery("SELECT * FROM campaigns", null);
        List<String> idsList = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    idsList.add('\"' + cursor.getString(cursor.getColumnIndex("identifier")) + '\"');
                }
            } finally {
                cursor.close();
            }
        }
        // Same bracket swap as step 18 but without an emptiness check: with no campaigns the list
        // is (), which SQLite accepts, and NOT IN () is true for every row, so all six tables are
        // emptied.
        String campaign_ids = idsList.toString()
                .replace("[", "(")
                .replace("]", ")");
        // Removes trigger, event and geofencing rows whose campaign is absent from campaigns.
        // Against a non-empty list, a NULL campaign_identifier compares as unknown and its row is
        // kept.
        db.execSQL("DELETE FROM triggers_confs WHERE campaign_identifier NOT IN " + campaign_ids);
        db.execSQL("DELETE FROM unless_event WHERE campaign_identifier NOT IN " + campaign_ids);
        db.execSQL("DELETE FROM triggers WHERE campaign_identifier NOT IN " + campaign_ids);
        db.execSQL("DELETE FROM event_conf WHERE campaign_identifier NOT IN " + campaign_ids);
        db.execSQL("DELETE FROM events WHERE campaign_identifier NOT IN " + campaign_ids);
        db.execSQL("DELETE FROM geofencing_areas WHERE campaign_identifier NOT IN " + campaign_ids);
    }

    /**
     * migrate from databaseVersion < 20 to an upper databaseVersion
     *
     * @param db the SQLiteDatabase to handle
     */
    private void migrateVersionLessThan20(SQLiteDatabase db) {
        // DEFAULT 1 fills existing sessions with 1; SQLite allows NOT NULL on an added column only
        // because a non-null default is given.
        db.execSQL("ALTER TABLE sessions ADD COLUMN is_opt_in INTEGER NOT NULL DEFAULT 1");
    }

    /**
     * Version-14 step: adds session metadata columns, converts log details to their new JSON form
     * and computes a byte size for each log. migrate uses only doIt.
     */
    public static class MigrateVersion14 {
        /**
         * Keys of the legacy log-details object read by transformLogDetailsContent.
         */
        public static final String KEY_TYPE = "TYPE";
        public static final String KEY_DETAILS = "DETAILS";

        private final Context context;

        public MigrateVersion14(Context context) {
            this.context = context;
        }

        /**
         * Measures a JSON value recursively: object keys add their character count plus their
         * value's measure, arrays add each element's measure, and any other value adds the byte
         * length of its string form in the platform default charset. Example:
         * {"a":"bc","d":[1,22]} gives 1+2+1+1+2 = 7. Null gives 0. The sum is held in an int and
         * returned as a long.
         */
        private long countCharactersLengthJSONObject(Object jsonObject) {
            int length = 0;
            if (jsonObject == null) {
                return length;
            }
            if (jsonObject instanceof JSONObject) {
                JSONObject j = (JSONObject) jsonObject;
                Iterator<String> keys = j.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // A key or element that cannot be read adds nothing and counting
                        // continues.
                        length += key.length() + countCharactersLengthJSONObject(j.get(key));
                    } catch (JSONException e) {
                        length += 0;
                    }
                }
            } else if (jsonObject instanceof JSONArray) {
                JSONArray ja = (JSONArray) jsonObject;
                for (int i = 0, max = ja.length(); i < max; i++) {
                    try {
                        length += countCharactersLengthJSONObject(ja.get(i));
                    } catch (JSONException e) {
                        length += 0;
                    }
                }
            } else {
                length += String.valueOf(jsonObject).getBytes().length;
            }
            return length;
        }

        /**
         * Rewrites every row's log_details into the format produced by transformLogDetailsContent.
         * Text that is null or not a JSON object leaves jsonObjectDetails null, which is stored as
         * an empty object.
         */
        private void migrateLogDetailsColumnInLogTable(SQLiteDatabase db) {
            Cursor c = db.query("logs", new String[]{"_id", "log_details"}, null, null, null, null, null, null);
            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        int id = c.getInt(c.getColumnIndex("_id"));
                        String stringContent = c.getString(c.getColumnIndex("log_details"));
                        JSONObject jsonObjectDetails = null;
                        try {
                            jsonObjectDetails = new JSONObject(stringContent);
                        } catch (Exception e) {
                            logger.d(e.toString());
                        }
                        JSONObject rightJSONFormat = transformLogDetailsContent(jsonObjectDetails);
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put("log_details", rightJSONFormat.toString());
                        db.update("logs", contentValues, "_id=?", new String[]{String.valueOf(id)});
                    }
                } finally {
                    c.close();
                }
            }
        }

        /**
         * Sets byte_size for every log to the sum of: digits of log_type, length of the formatted
         * log_date, length of log_name, the recursive JSON measure of log_details, and length of
         * log_user_id when present. Example: type 2, a five-letter name, details {"k":"v"} and no
         * user id give 1+5+2 plus the date string length.
         */
        private void updateEveryRowOfByteSizeColumnInLogsTable(SQLiteDatabase db) {
            long byteSize = 0;

            Cursor cursor = db.rawQuery("SELECT * FROM logs", null);

            if (cursor == null) {
                return;
            }

            try {
                while (cursor.moveToNext()) {
                    // Reset per row so each log gets only its own size.
                    byteSize = 0;
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    byteSize += String.valueOf(cursor.getLong(cursor.getColumnIndex("log_type"))).length();
                    byteSize += DateUtils.convertDateTimeToString(new Date(cursor.getLong(cursor.getColumnIndex("log_date")))) != null ?
                            DateUtils.convertDateTimeToString(new Date(cursor.getLong(cursor.getColumnIndex("log_date")))).length() : 0;
                    // log_name is NOT NULL in the schema, so its length is taken without a null
                    // check.
                    byteSize += cursor.getString(cursor.getColumnIndex("log_name")).length();
                    try {
                        String strJSON = cursor.getString(cursor.getColumnIndex("log_details"));
                        JSONObject jsonObject = new JSONObject(strJSON);
                        byteSize += countCharactersLengthJSONObject(jsonObject);
                    } catch (JSONException e) {
                        logger.d(e.getLocalizedMessage());
                    }
                    byteSize += cursor.getString(cursor.getColumnIndex("log_user_id")) != null ?
                            cursor.getString(cursor.getColumnIndex("log_user_id")).length() : 0;

                    // One UPDATE per log, matched by _id.
                    db.execSQL("UPDATE logs SET byte_size = " + byteSize + " WHERE _id = " + id + ";");
                }
            } finally {
                cursor.close();
            }

        }

        /**
         * Adds eleven session columns and fills them, for every existing session, with the same
         * values read from the current package and device.
         */
        private void updateSessionTable(SQLiteDatabase db) {
            PackageInfo packageInfo = null;
            try {
                // A missing package leaves packageInfo null, so appVersion and buildNumber are
                // stored as NULL.
                packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                logger.d("cannot load version name " + e.toString());
            }

            db.execSQL("ALTER TABLE sessions ADD COLUMN appVersion TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN sessionTimeOut INTEGER;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN buildNumber INTEGER;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN osVersion TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN languageCode TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN countryCode TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN timeZoneOffset INTEGER;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN timeZoneName TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN sdkVersion TEXT;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN mobileCountryCode INTEGER;");
            db.execSQL("ALTER TABLE sessions ADD COLUMN mobileNetworkCode INTEGER;");

            // Values by position: version name; timeout 2 * 60 = 120; versionCode; OS release;
            // configuration locale, from the single locale field before API 24 and the first
            // locale list entry from 24 on; countryCode NULL; zone offset at the current instant
            // in seconds (milliseconds / 1000, so UTC+2 gives 7200); zone id; the fixed SDK
            // version string; mobile country and network codes. With no WHERE clause every row
            // receives them.
            db.execSQL("UPDATE sessions SET " +
                            "appVersion =?, " +
                            "sessionTimeOut=?, " +
                            "buildNumber=?, " +
                            "osVersion=?, " +
                            "languageCode=?, " +
                            "countryCode=?, " +
                            "timeZoneOffset=?, " +
                            "timeZoneName=?, " +
                            "sdkVersion=?, " +
                            "mobileCountryCode=?, " +
                            "mobileNetworkCode=?",
                    new Object[]{(packageInfo != null ? packageInfo.versionName : null), 2 * 60,
                            packageInfo != null ? packageInfo.versionCode : null, Build.VERSION.RELEASE,
                            Build.VERSION.SDK_INT < 24 ? context.getResources().getConfiguration().locale.toString() :
                                    context.getResources().getConfiguration().getLocales().get(0).toString(), null,
                            TimeZone.getDefault().getOffset(new Date().getTime()) / 1000, TimeZone.getDefault().getID(), "7.2.2",
                            context.getResources().getConfiguration().mcc,
                            context.getResources().getConfiguration().mnc
                    });
        }

        /**
         * Order matters: log details are converted before byte_size is computed, so sizes measure
         * the new format, and the byte_size column must exist before the update that fills it.
         */
        public void doIt(SQLiteDatabase db) {
            updateSessionTable(db);
            migrateLogDetailsColumnInLogTable(db);
            db.execSQL("ALTER TABLE logs ADD COLUMN byte_size INTEGER;");
            updateEveryRowOfByteSizeColumnInLogsTable(db);
        }

        /**
         * Converts legacy log details (a TYPE and a DETAILS entry) into a plain JSON object.
         */
        public JSONObject transformLogDetailsContent(@Nullable JSONObject logDetailsContent) {
            // Every path returns a non-null object, so callers can call toString on it; missing or
            // unrecognised input yields an empty object.
            JSONObject goodFormatJsonObject = new JSONObject();
            if (logDetailsContent == null) {
                return goodFormatJsonObject;
            }

            // optString gives an empty string when TYPE is absent, so such objects convert to an
            // empty object. This check uses the untrimmed value, while the comparisons below trim
            // it.
            String type = logDetailsContent.optString(KEY_TYPE);
            if ("".equals(type)) {
                return goodFormatJsonObject;
            }


            Object details = logDetailsContent.opt(KEY_DETAILS);

            // STRING wraps DETAILS as the only value of a new object under an empty key; a failed
            // put is logged and leaves the empty object.
            if ("STRING".equals(type.trim())) {
                if (details != null) {
                    try {
                        goodFormatJsonObject = new JSONObject().put("", details);
                    } catch (JSONException e) {
                        logger.d(e.getLocalizedMessage());
                    }
                }

            } else if ("JSON".equals(type.trim())) {
                // JSON reuses DETAILS directly as the result; the cast throws ClassCastException
                // when DETAILS is not a JSON object. Any other TYPE returns the empty object.
                if (details != null) {
                    goodFormatJsonObject = (JSONObject) details;
                }
            }
            return goodFormatJsonObject;
        }
    }
}
