/*
 * Stores an SDK's campaigns with their nested trigger trees, user attributes, inbox follow
 * messages, GDPR requests, sessions and logs in SQLite tables. Every operation gets the writable
 * database from getDb, builds ContentValues or selection arguments, and closes each query cursor
 * in a finally block. A campaign tree is written top-down: insertCampaign, then insertTriggerConf,
 * then insertTrigger, insertUnlessEvent and insertGeofencingArea, then insertEventConf, then
 * insertEvent. Each child row holds its parent's new row id. getTriggerConfForCampaign reads the
 * tree back down through the mirror getters to getEventForEventConf. Every tree row also carries
 * the campaign identifier, so deleteCampaignTriggers and resetCampaignTriggers act on a whole
 * campaign with flat statements. StorageUtils and the model classes' cursor constructors map rows
 * to objects.
 */
package com.dorbevex.android.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.GDPR;
import com.dorbevex.android.internal.attribute.Action;
import com.dorbevex.android.internal.attribute.FAAttribute;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.inbox.InboxManager;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.logger.Session;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignGeofencingArea;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTrigger;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEvent;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEventConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerUnlessEvent;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no database handle of its own; each call asks the helper again, so a helper given through
 * the test constructor serves every query and write.
 */
public class Database {

    private static final Ln logger = new Ln(Database.class);
    /**
     * Source of the SQLiteDatabase for every operation; assigned once in a constructor.
     */
    private final DataBaseHelper mDatabaseHelper;
    /**
     * Turns cursor rows into campaign, trigger, event, geofencing and follow message objects for
     * the read paths.
     */
    private final StorageUtils mStorageUtils;

    /**
     * Production constructor that builds its own helper from the context.
     */
    public Database(@NonNull Context context) {
        mDatabaseHelper = new DataBaseHelper(context);
        mStorageUtils = new StorageUtils();
    }

    /**
     * This constructor is used for unit test.
     *
     * @param databaseHelper the helper providing the database
     */
    @VisibleForTesting
    public Database(@NonNull DataBaseHelper databaseHelper) {
        mDatabaseHelper = databaseHelper;
        mStorageUtils = new StorageUtils();
    }

    /**
     * Removes only rows matching key, customer id and action type together, so other actions
     * stored for the same key survive; save relies on this before inserting an unset attribute.
     */
    private void deleteAttribute(FAAttribute attribute) {

        // Argument order must follow the three placeholders below: key, customer id, action type.
        String[] whereArgs = {attribute.getAttributeKey(), attribute.getCustomerId(), attribute.getActionType()};
        SQLiteDatabase db;
        db = getDb();

        db.delete("user_attribute", "attribute_key = ? and  customer_id = ? and  action_type =  ?   ", whereArgs);


    }

    /**
     * Uses the campaign_identifier column that every tree row carries, so no walk through parent
     * row ids is needed.
     */
    private boolean deleteCampaignTriggers(Campaign campaign) {
        int result = 0;

        String[] whereArgs = {String.valueOf(campaign.getIdentifier())};
        SQLiteDatabase db;
        db = getDb();
        result += db.delete("triggers_confs", "campaign_identifier=?", whereArgs);
        result += db.delete("unless_event", "campaign_identifier=?", whereArgs);
        result += db.delete("triggers", "campaign_identifier=?", whereArgs);
        result += db.delete("event_conf", "campaign_identifier=?", whereArgs);
        result += db.delete("events", "campaign_identifier=?", whereArgs);
        result += db.delete("geofencing_areas", "campaign_identifier=?", whereArgs);

        // The six delete counts are only summed and compared to zero, so true means at least one
        // row in any tree table was removed.
        return result != 0;
    }

    /**
     * Drops every log of the session, whether sent or not.
     */
    private void deleteLogs(long sessionLocalId) {
        String[] whereArgs = {String.valueOf(sessionLocalId)};
        SQLiteDatabase db;
        db = getDb();
        db.delete("logs", "session_local_id=?", whereArgs);
    }

    /**
     * The closed=1 condition means an open session row with this local id is kept even when the
     * caller asked for deletion.
     */
    private void deleteSession(long sessionLocalId) {
        String[] whereArgs = {String.valueOf(sessionLocalId)};
        SQLiteDatabase db;
        db = getDb();
        db.delete("sessions", "session_local_id=? AND closed=1", whereArgs);
    }

    /**
     * A row that StorageUtils cannot map (null) is skipped, so the list can be shorter than the
     * cursor's row count. The caller owns and closes the cursor.
     */
    private List<Campaign> getCampaignListFromCursor(Cursor cursor) {
        List<Campaign> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            Campaign campaign = mStorageUtils.getCampaign(cursor);
            if (campaign != null) {
                result.add(campaign);
            }
        }
        return result;
    }

    /**
     * Advances from the cursor's current position to its end; the caller closes the cursor.
     */
    private List<CampaignTriggerEventConf> getEventConfListFromCursor(Cursor events) {
        List<CampaignTriggerEventConf> result = new ArrayList<>();
        while (events.moveToNext()) {
            result.add(mStorageUtils.getEventConf(events));
        }
        return result;
    }

    private List<CampaignTriggerEvent> getEventListFromCursor(Cursor events) {
        List<CampaignTriggerEvent> result = new ArrayList<>();
        while (events.moveToNext()) {
            result.add(mStorageUtils.getEvent(events));
        }
        return result;
    }

    /**
     * An unless block's events sit in the events table with event_conf_identifier holding the
     * unless_event row id. The flag is what tells them apart from an event conf's normal event. If
     * an unless row and an event conf row both had id 7, flag 1 selects only the unless events.
     */
    private List<CampaignTriggerEvent> getEventsForUnlessEvent(CampaignTriggerUnlessEvent unlessEvent) {
        List<CampaignTriggerEvent> result = new ArrayList<>();
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(unlessEvent.getDatabaseId()), String.valueOf(1)}; // 1 mean true
        Cursor cursor = db.query("events", Contracts.CampaignEventEntry.ALL_COLUMNS,
                "event_conf_identifier = ? AND is_unless_event = ?",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                result = getEventListFromCursor(cursor);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Maps every remaining row to an area; an empty cursor gives an empty list.
     */
    private List<CampaignGeofencingArea> getGeofencingAreaListFromCursor(Cursor cursor) {
        List<CampaignGeofencingArea> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(mStorageUtils.getGeofencingArea(cursor));
        }
        return result;
    }

    /**
     * Each Session is built by its own cursor constructor from the current row.
     */
    private List<Session> getSessionListFromCursor(Cursor cursor) {
        List<Session> sessions = new ArrayList<>();

        while (cursor.moveToNext()) {
            sessions.add(new Session(cursor));
        }

        return sessions;
    }

    /**
     * Maps trigger rows only; their event confs are attached later by getTriggersForTriggerConf.
     */
    private List<CampaignTrigger> getTriggerListFromCursor(Cursor cursor) {
        List<CampaignTrigger> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(mStorageUtils.getTrigger(cursor));
        }
        return result;
    }

    /**
     * parentId is the row id of either an event_conf row or an unless_event row, and
     * is_unless_event records which one. The type is stored as its enum ordinal, so reordering
     * that enum changes what rows already saved mean. Detail values are stored as their toString
     * text, or null.
     */
    private void insertEvent(SQLiteDatabase sqLiteDatabase, CampaignTriggerEvent event, long parentId, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("event_conf_identifier", parentId);
        values.put("campaign_identifier", campaignId);
        values.put("name", event.getName());
        values.put("is_unless_event", event.isUnlessEvent());
        values.put("type", event.getType().ordinal());
        values.put("detail_string", event.getDetailString());
        values.put("detail_key", event.getDetailKey());
        values.put("detail_values", event.getDetailValues() != null ? event.getDetailValues().toString() : null);
        values.put("unless_event_triggered", event.isUnlessEventTriggered());

        // Events are leaves of the tree, so the new row id is not kept.
        getDb().insert("events", null, values);
    }

    /**
     * Stores one threshold condition of a trigger with its current count and reached flag, then
     * its single event under the new row.
     */
    private void insertEventConf(SQLiteDatabase sqLiteDatabase, CampaignTriggerEventConf eventConf, long triggerId, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("trigger_identifier", triggerId);
        values.put("campaign_identifier", campaignId);
        values.put("identifier", eventConf.getIdentifier());
        values.put("threshold", eventConf.getThreshold());
        values.put("count", eventConf.getCount());
        values.put("operator", eventConf.getOperator().getRepresentation());
        values.put("triggered", eventConf.isTriggerReached());

        // insert returns -1 on failure; then there is no parent id for the event, so it is not
        // written.
        long ret = getDb().insert("event_conf", null, values);

        if (ret != -1 && eventConf.getEvent() != null) {
            insertEvent(sqLiteDatabase, eventConf.getEvent(), ret, campaignId);
        }
    }

    /**
     * Areas hang directly off the trigger conf row; monitored stores the area's shouldBeMonitored
     * flag.
     */
    private void insertGeofencingArea(SQLiteDatabase sqLiteDatabase, CampaignGeofencingArea geofencingArea, long triggerConfId, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("trigger_conf_identifier", triggerConfId);
        values.put("campaign_identifier", campaignId);
        values.put("area_id", geofencingArea.getAreaId());
        values.put("longitude", geofencingArea.getLongitude());
        values.put("latitude", geofencingArea.getLatitude());
        values.put("radius", geofencingArea.getRadius());
        values.put("monitored", geofencingArea.shouldBeMonitored());

        getDb().insert("geofencing_areas", null, values);
    }

    /**
     * boolean_logic is only put when the trigger has one, so otherwise the column is absent from
     * the inserted values. Each event conf is then stored under the new trigger row id.
     */
    private void insertTrigger(SQLiteDatabase sqLiteDatabase, CampaignTrigger trigger, long parentId, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("trigger_conf_identifier", parentId);
        values.put("campaign_identifier", campaignId);
        if (trigger.getBooleanLogic() != null) {
            values.put("boolean_logic", trigger.getBooleanLogic().getRepresentation());
        }

        long ret = getDb().insert("triggers", null, values);

        if (ret != -1 && trigger.getEventConfs() != null) {
            for (CampaignTriggerEventConf eventConf : trigger.getEventConfs()) {
                insertEventConf(sqLiteDatabase, eventConf, ret, campaignId);
            }
        }
    }

    /**
     * Root of the trigger tree. With CONFLICT_ROLLBACK, a constraint violation surfaces as an
     * SQLiteException, which is caught and logged; ret then stays -1.
     */
    private void insertTriggerConf(SQLiteDatabase sqLiteDatabase, CampaignTriggerConf triggerConf, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("campaign_identifier", campaignId);
        if (triggerConf.getBooleanLogic() != null) {
            values.put("boolean_logic", triggerConf.getBooleanLogic().getRepresentation());
        }
        values.put("every_time", triggerConf.isEveryTime());

        long ret = -1;
        try {
            ret = getDb().insertWithOnConflict("triggers_confs", null, values, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (SQLiteException e) {
            logger.d(e.toString());
        }

        // Children are written only after the conf row exists, because they need its row id:
        // triggers, the optional unless block and the geofencing areas, each also stamped with
        // campaignId.
        if (ret != -1) {
            if (triggerConf.getCampaignTriggers() != null) {
                for (CampaignTrigger trigger : triggerConf.getCampaignTriggers()) {
                    insertTrigger(sqLiteDatabase, trigger, ret, campaignId);
                }
            }
            CampaignTriggerUnlessEvent unlessEvent = triggerConf.getUnlessEvent();
            if (unlessEvent != null) {
                insertUnlessEvent(sqLiteDatabase, unlessEvent, ret, campaignId);
            }
            if (triggerConf.getGeofencingAreas() != null) {
                for (CampaignGeofencingArea geofencingArea : triggerConf.getGeofencingAreas()) {
                    insertGeofencingArea(sqLiteDatabase, geofencingArea, ret, campaignId);
                }
            }
        }
    }

    /**
     * The block's events go through insertEvent with this row as parent. Each event keeps its own
     * is_unless_event flag, and getEventsForUnlessEvent later finds only those whose flag is true.
     */
    private void insertUnlessEvent(SQLiteDatabase sqLiteDatabase, CampaignTriggerUnlessEvent unlessEvent, long parentId, String campaignId) {
        ContentValues values = new ContentValues();
        values.put("trigger_conf_identifier", parentId);
        values.put("campaign_identifier", campaignId);
        if (unlessEvent.getBooleanLogic() != null) {
            values.put("boolean_logic", unlessEvent.getBooleanLogic().getRepresentation());
        }

        long ret = getDb().insert("unless_event", null, values);

        if (ret != -1 && unlessEvent.getEvents() != null) {
            for (CampaignTriggerEvent event : unlessEvent.getEvents()) {
                insertEvent(sqLiteDatabase, event, ret, campaignId);
            }
        }
    }

    /**
     * Empties the attribute table for every customer.
     */
    public synchronized void clearAttributes() {
        SQLiteDatabase db;
        db = getDb();
        db.delete("user_attribute", null, null);
    }

    /**
     * Counts by opening a cursor over the matching rows and reading getCount; closed sessions are
     * stored with closed = 1.
     */
    public synchronized int countClosedSessions() {
        int count = 0;

        SQLiteDatabase db = getDb();
        String[] whereArgs = {Integer.toString(1)};
        Cursor c = db.query("sessions", Contracts.SessionEntry.ALL_COLUMNS,
                "closed=?",
                whereArgs, null, null, null);
        if (c != null) {
            try {
                count = c.getCount();
            } finally {
                c.close();
            }
        }
        return count;
    }

    /**
     * Each attribute gets its own delete call with no surrounding transaction, so if one call
     * throws, the earlier deletions stay applied.
     */
    public synchronized void deleteAttributes(List<FAAttribute> attributes) {
        for (FAAttribute attribute : attributes) {
            deleteAttribute(attribute);
        }
    }

    /**
     * The returned value reflects only the campaigns row. The tree tables are cleared only when
     * the given object reports hasTrigger, and that deletion does not change the result.
     */
    public synchronized boolean deleteCampaign(Campaign campaign) {
        String[] whereArgs = {String.valueOf(campaign.getIdentifier())};
        SQLiteDatabase db = getDb();
        boolean deleted = db.delete("campaigns", "identifier=?",
                whereArgs) != 0;
        if (campaign.hasTrigger()) {
            deleteCampaignTriggers(campaign);
        }
        return deleted;
    }

    /**
     * One delete per id; a call with no ids deletes nothing.
     */
    public synchronized void deleteFollowMessage(String... messagesId) {
        SQLiteDatabase db;
        for (String id : messagesId) {
            String[] whereArgs = {String.valueOf(id)};
            db = getDb();
            db.delete("fa_push_message", "id = ? ", whereArgs);
        }
    }

    /**
     * Matches by token; true when at least one row was removed.
     */
    public synchronized boolean deleteGDPRrequest(GDPR gdprObj) {
        String[] whereArgs = {String.valueOf(gdprObj.getToken())};
        SQLiteDatabase db = getDb();
        return db.delete("gdpr", "token=?",
                whereArgs) != 0;
    }

    /**
     * Removes opt-out sessions whether open or closed; log rows are not touched.
     */
    public synchronized void deleteOptOutSessions() {
        SQLiteDatabase db = getDb();
        db.delete("sessions", "is_opt_in=0",
                null);
    }

    /**
     * deleteSession removes the session row only if it is closed, but the logs are deleted in
     * either case.
     */
    public synchronized void deleteSessionAndLogs(Session session) {
        deleteSession(session.getLocalId());
        deleteLogs(session.getLocalId());
    }

    /**
     * For each campaign this also loads its full trigger tree, which runs nested queries while
     * this cursor is still open. Results are keyed by identifier; if two rows share one, the later
     * row replaces the earlier in the map and a debug line records it.
     */
    public synchronized Map<String, Campaign> getAllCampaigns() {
        Map<String, Campaign> resultMap = new HashMap<>();
        SQLiteDatabase db;
        db = getDb();
        Cursor cursor = db.query("campaigns", null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Campaign campaign = mStorageUtils.getCampaign(cursor);
                    if (campaign != null) {
                        campaign.setTriggerConf(getTriggerConfForCampaign(campaign)); // may be null
                        Campaign previous = resultMap.put(campaign.getIdentifier(), campaign);
                        if (previous != null) {
                            logger.d("Found problem with adding a campaign. A previously campaign was added. It will overwrite the campaign");
                        }
                    } else {
                        logger.d("Error found, could not fetch the campaign from Database.");
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return resultMap;
    }

    /**
     * Every log row in table order, sent or not; the list is never null.
     */
    @NonNull
    public synchronized List<Log> getAllLogs() {
        SQLiteDatabase db;
        db = getDb();
        Cursor cursor = db.query("logs", null, null, null, null, null, null);
        List<Log> list = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(Log.create(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Oldest first by added time and capped at 450 rows, so with 500 stored rows only the oldest
     * 450 come back. Fields are copied as stored text, with the added time as millis.
     */
    public synchronized List<FAAttribute> getAttributes() {
        SQLiteDatabase db;
        db = getDb();
        List<FAAttribute> list = new ArrayList<>();

        Cursor c = null;
        try {
            c = db.query(
                    "user_attribute",
                    Contracts.AttributeEntry.ALL_COLUMNS,
                    null,
                    null,
                    null,
                    null,
                    "attribute_added_time ASC",
                    String.valueOf(450)
            );

            if (c != null) {
                while (c.moveToNext()) {
                    // Columns are looked up by name, so the order of ALL_COLUMNS does not matter
                    // here.
                    FAAttribute attribute = new FAAttribute();
                    attribute.setCustomerId(c.getString(c.getColumnIndex("customer_id")));
                    attribute.setCustomerIdType(c.getString(c.getColumnIndex("customer_id_type")));
                    attribute.setAttributeKey(c.getString(c.getColumnIndex("attribute_key")));
                    attribute.setAttributeValue(c.getString(c.getColumnIndex("attribute_value")));
                    attribute.setActionType(c.getString(c.getColumnIndex("action_type")));
                    attribute.setAttributeType(c.getString(c.getColumnIndex("attribute_type")));
                    attribute.setAddedTime(c.getLong(c.getColumnIndex("attribute_added_time")));
                    list.add(attribute);
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Limit 1 takes the first matching row; when there is none, null is returned after a debug
     * log. For a found campaign the trigger tree is attached after the cursor closes, whether or
     * not hasTrigger is set.
     */
    @Nullable
    public synchronized Campaign getCampaign(String identifier) {
        SQLiteDatabase db;
        String[] whereArgs = {identifier};
        db = getDb();
        Campaign campaign = null;

        Cursor cursor = db.query("campaigns", Contracts.CampaignEntry.ALL_COLUMNS,
                "identifier = ?",
                whereArgs, null, null, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    campaign = mStorageUtils.getCampaign(cursor);
                } else {
                    logger.d("Cannot retrieve campaign : " + identifier);
                }
            } finally {
                cursor.close();
            }
            if (campaign != null) {
                campaign.setTriggerConf(getTriggerConfForCampaign(campaign)); // may be null
            }
        }
        return campaign;
    }

    /**
     * A campaign is current when start_date <= now <= end_date in epoch millis and it is unviewed;
     * rows come newest first by _id. With now = 1000, start 900 and end 1000 it is included, since
     * both bounds are inclusive. No trigger trees are attached.
     */
    public synchronized List<Campaign> getCurrentCampaigns() {
        List<Campaign> result = new ArrayList<>();

        SQLiteDatabase db;
        db = getDb();
        // Both placeholders receive this one reading of the clock, so start and end are checked
        // against the same instant.
        String nowLong = Long.toString(new Date().getTime());
        String[] whereArgs = {nowLong, nowLong};
        Cursor cursor = db.query("campaigns", Contracts.CampaignEntry.ALL_COLUMNS,
                "start_date <= ? AND end_date >= ? AND viewed = 0",
                whereArgs, null, null, "_id DESC");
        if (cursor != null) {
            try {
                result = getCampaignListFromCursor(cursor);
            } finally {
                cursor.close();
            }

        }
        return result;
    }

    /**
     * Called afresh by every operation instead of keeping a handle in a field.
     */
    public synchronized SQLiteDatabase getDb() {
        return mDatabaseHelper.getWritableDatabase();
    }

    /**
     * Reads the conditions whose trigger_identifier is the trigger's row id, then gives each its
     * normal event. campaign is passed down only so the event can point back to it.
     */
    public List<CampaignTriggerEventConf> getEventConfsForTrigger(Campaign campaign, CampaignTrigger trigger) {
        List<CampaignTriggerEventConf> result = new ArrayList<>();
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(trigger.getDatabaseId())};
        Cursor cursor = db.query("event_conf", Contracts.CampaignEventConfEntry.ALL_COLUMNS,
                "trigger_identifier = ?",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                result = getEventConfListFromCursor(cursor);
                for (CampaignTriggerEventConf eventConf : result) {
                    eventConf.setEvent(getEventForEventConf(campaign, eventConf));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Limit 1 on the event with is_unless_event = 0 for this conf; null and a debug log when none
     * exists. The found event gets the campaign reference.
     */
    public CampaignTriggerEvent getEventForEventConf(Campaign campaign, CampaignTriggerEventConf eventConf) {
        CampaignTriggerEvent event = null;
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(eventConf.getDatabaseId()), String.valueOf(0)}; // 0 mean false
        Cursor cursor = db.query("events", Contracts.CampaignEventEntry.ALL_COLUMNS,
                "event_conf_identifier = ? AND is_unless_event = ?",
                whereArgs, null, null, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    event = mStorageUtils.getEvent(cursor);
                    event.setCampaign(campaign);
                } else {
                    logger.d("Cannot retrieve event for event conf : " + eventConf.getDatabaseId());
                }
            } finally {
                cursor.close();
            }
        }
        return event;
    }

    /**
     * First row with this id, or null when there is none or when StorageUtils cannot map it.
     */
    public synchronized FollowMessage getFollowPushMessage(String messageId) {
        SQLiteDatabase db;
        String[] whereArgs = {String.valueOf(messageId)};
        db = getDb();
        FollowMessage message = null;
        Cursor cursor = db.query("fa_push_message", Contracts.FollowPushMessageEntry.ALL_COLUMNS,
                "id = ? ",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    message = mStorageUtils.getFollowPushMessage(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * type is one of the two values save(FollowMessage) writes, filter_in_app or
     * filter_notification. Rows come oldest added_time first, and unmappable rows are skipped.
     */
    public synchronized List<NorleNor.Message> getFollowPushMessages(String type) {
        String[] whereArgs = {String.valueOf(type)};
        SQLiteDatabase db;
        db = getDb();
        List<NorleNor.Message> messages = new ArrayList<>();
        Cursor cursor = db.query("fa_push_message", Contracts.FollowPushMessageEntry.ALL_COLUMNS,
                "type = ? ",
                whereArgs, null, null, "added_time ASC", null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FollowMessage message = mStorageUtils.getFollowPushMessage(cursor);
                    if (message != null) {
                        messages.add(message);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return messages;
    }

    /**
     * Rebuilds each request from its four text columns.
     */
    public synchronized List<GDPR> getGDPRrequest() {
        List<GDPR> gdprs = new ArrayList<>();
        GDPR gdpr;
        SQLiteDatabase db = getDb();

        Cursor cursor = db.query("gdpr", null, null, null, null, null, null);

        if (cursor != null) {
            try {
                String token, type, date, identifier;
                while (cursor.moveToNext()) {
                    token = cursor.getString(cursor.getColumnIndex("token"));
                    type = cursor.getString(cursor.getColumnIndex("type"));
                    date = cursor.getString(cursor.getColumnIndex("date"));
                    identifier = cursor.getString(cursor.getColumnIndex("identifier"));

                    // Any stored type text other than the ACCESS_DATA name maps to DELETE_DATA.
                    gdpr = new GDPR(identifier, date, token, type.equals(GDPR.TYPE.ACCESS_DATA.toString()) ? GDPR.TYPE.ACCESS_DATA : GDPR.TYPE.DELETE_DATA);
                    gdprs.add(gdpr);
                }

            } finally {
                cursor.close();
            }
        }
        return gdprs;
    }

    /**
     * All areas stored under the conf's row id; empty when none.
     */
    public List<CampaignGeofencingArea> getGeofencingAreaForTriggerConf(CampaignTriggerConf triggerConf) {
        List<CampaignGeofencingArea> result = new ArrayList<>();
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(triggerConf.getDatabaseId())};
        Cursor cursor = db.query("geofencing_areas", Contracts.CampaignGeofencingAreaEntry.ALL_COLUMNS,
                "trigger_conf_identifier = ?",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                result = getGeofencingAreaListFromCursor(cursor);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sorting by _id descending and taking the first row gives the most recently inserted open
     * session; null when all sessions are closed.
     */
    public synchronized Session getLastOpenSession() {
        SQLiteDatabase db = getDb();

        String selection = "closed=0";
        String sortOrder = "_id DESC";

        Cursor cursor = db.query(
                "sessions",
                null,                // The array of columns to return (pass null to get all)
                selection,                 // The columns for the WHERE clause
                null,                 // The values for the WHERE clause
                null,                 // don't group the rows
                null,                 // don't filter by row groups
                sortOrder                  // The sort order
        );
        Session session = null;
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    session = new Session(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return session;
    }

    /**
     * All logs of a session in insert order by _id.
     */
    public synchronized List<Log> getLogsForSession(long sessionLocalId) {
        List<Log> list = new ArrayList<>();

        SQLiteDatabase db = getDb();
        String[] whereArgs = {String.valueOf(sessionLocalId)};
        Cursor cursor = db.query("logs", null, "session_local_id=?",
                whereArgs, null, null, "_id ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(Log.create(cursor));
                }
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Unsent logs of one session, oldest first. counter bounds how many rows become Log objects,
     * so a negative numOfLog gives an empty list.
     */
    @NonNull
    public synchronized List<Log> getNotSentLogsForSession(long sessionLocalId, int numOfLog) {
        List<Log> list = new ArrayList<>();
        int counter = 0;

        SQLiteDatabase db = getDb();
        String[] whereArgs = {Integer.toString(0), String.valueOf(sessionLocalId)};
        Cursor cursor = db.query("logs", null, "log_sent=? AND session_local_id=?",
                whereArgs, null, null, "_id ASC");

        if (cursor != null) {
            try {
                while (cursor.moveToNext() && (counter <= numOfLog)) {
                    list.add(Log.create(cursor));
                    counter += 1;
                }
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Opt-in sessions with all columns, newest first by _id.
     */
    public synchronized List<Session> getOptInSessions() {
        List<Session> optInSessions = new ArrayList<>();

        String optInSelects = "( session_id IS NOT NULL OR session_id = '' ) AND ( is_opt_in =1 )";
        String sortOrder = "_id DESC";

        Cursor cursor = getDb().query(
                "sessions",
                null,
                optInSelects,
                null,
                null,
                null,
                sortOrder
        );

        if (cursor != null) {
            try {
                optInSessions = getSessionListFromCursor(cursor);
            } finally {
                cursor.close();
            }
        }
        return optInSessions;
    }

    /**
     * Opt-in sessions whose server session id is null or empty text, newest first; saveSessionId
     * is what fills that column in.
     */
    public synchronized List<Session> getOptInSessionsWithoutSessionId() {
        List<Session> optInSessions = new ArrayList<>();

        String optInSelects = "( is_opt_in =1 )AND ( session_id IS NULL OR session_id = '' )";
        String sortOrder = "_id DESC";

        Cursor cursor = getDb().query(
                "sessions",
                null,
                optInSelects,
                new String[]{},
                null,
                null,
                sortOrder
        );

        if (cursor != null) {
            try {
                optInSessions = getSessionListFromCursor(cursor);
            } finally {
                cursor.close();
            }
        }

        return optInSessions;
    }

    /**
     * Every opt-out session regardless of closed state, newest first; deleteOptOutSessions removes
     * the same set.
     */
    public synchronized List<Session> getOptOutSessions() {
        List<Session> optOutSessions = new ArrayList<>();

        String optOutSelects = "is_opt_in =0";
        String[] optOutSelectsArgs = {};
        String sortOrder = "_id DESC";

        Cursor cursor = getDb().query(
                "sessions",
                null,
                optOutSelects,
                optOutSelectsArgs,
                null,
                null,
                sortOrder
        );
        if (cursor != null) {
            try {
                optOutSessions = getSessionListFromCursor(cursor);
            } finally {
                cursor.close();
            }
        }

        return optOutSessions;
    }

    /**
     * Looks up by local id, not by server session id; null when absent.
     */
    @Nullable
    public synchronized Session getSession(long localId) {
        SQLiteDatabase db = getDb();
        Session session = null;

        String[] whereArgs = {String.valueOf(localId)};
        Cursor cursor = db.query("sessions", null, "session_local_id=?", whereArgs,
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    session = new Session(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return session;
    }

    /**
     * Reads the campaign's single conf row (limit 1), then fills its triggers, geofencing areas
     * and unless block from the child tables using the conf's row id. Returns null when the
     * campaign has no conf row.
     */
    public CampaignTriggerConf getTriggerConfForCampaign(Campaign campaign) {
        CampaignTriggerConf trigger = null;
        SQLiteDatabase db = getDb();

        String[] whereArgs = {campaign.getIdentifier()};
        Cursor cursor = db.query("triggers_confs", Contracts.CampaignTriggerConfEntry.ALL_COLUMNS,
                "campaign_identifier = ?",
                whereArgs, null, null, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    trigger = mStorageUtils.getTriggerConf(cursor);
                    if (trigger != null) {
                        // may be empty list.
                        trigger.setCampaignTriggers(getTriggersForTriggerConf(campaign, trigger));
                        // may be empty
                        trigger.setGeofencingAreas(getGeofencingAreaForTriggerConf(trigger));
                        // may be null
                        trigger.setUnlessEvent(getUnlessEventForTriggerConf(trigger));
                    }
                } else {
                    logger.d("Cannot retrieve trigger conf for campaign : " + campaign.getIdentifier());
                }
            } finally {
                cursor.close();
            }
        }
        return trigger;
    }

    /**
     * Looks up an event name from a stored detail_string. With several matches, limit 1 returns
     * whichever row SQLite yields first; null when there is none.
     */
    public synchronized String getTriggerEventName(String detailValue) {
        SQLiteDatabase db = getDb();
        String name = null;

        String[] whereArgs = {detailValue};
        Cursor cursor = db.query("events", Contracts.CampaignEventEntry.ALL_COLUMNS,
                "detail_string =  ? ",
                whereArgs, null, null, null, "1");

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
            } finally {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Each trigger row is completed with its event confs, which in turn load their events, so
     * every trigger costs further queries at two more levels.
     */
    public List<CampaignTrigger> getTriggersForTriggerConf(Campaign campaign, CampaignTriggerConf triggerConf) {
        List<CampaignTrigger> result = new ArrayList<>();
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(triggerConf.getDatabaseId())};
        Cursor cursor = db.query("triggers", Contracts.CampaignTriggerEntry.ALL_COLUMNS,
                "trigger_conf_identifier = ?",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                result = getTriggerListFromCursor(cursor);
                for (CampaignTrigger trigger : result) {
                    trigger.setEventConfs(getEventConfsForTrigger(campaign, trigger));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Takes only the first unless row for the conf, matching the single unless block the model
     * holds, and loads that block's events by its row id.
     */
    public CampaignTriggerUnlessEvent getUnlessEventForTriggerConf(CampaignTriggerConf triggerConf) {
        CampaignTriggerUnlessEvent unlessEvent = null;
        SQLiteDatabase db = getDb();
        String[] whereArgs = {String.valueOf(triggerConf.getDatabaseId())};
        Cursor cursor = db.query("unless_event", Contracts.CampaignTriggerConfUnlessEventEntry.ALL_COLUMNS,
                "trigger_conf_identifier = ?",
                whereArgs, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    unlessEvent = mStorageUtils.getUnlessEvent(cursor);
                    unlessEvent.setEvents(getEventsForUnlessEvent(unlessEvent));
                }
            } finally {
                cursor.close();
            }
        }
        return unlessEvent;
    }

    /**
     * Writes the campaign row with viewed, triggered and canceled cleared, dates as epoch millis
     * and content as its JSON text. CONFLICT_IGNORE makes an insert that hits a table constraint
     * return -1 instead of replacing the row, so stored progress flags are kept and nothing below
     * runs.
     */
    public synchronized long insertCampaign(Campaign campaign, InboxManager inboxManager) {
        ContentValues values = new ContentValues();

        values.put("identifier", campaign.getIdentifier());
        values.put("name", campaign.getName());
        values.put("has_trigger", campaign.hasTrigger());
        values.put("start_date", campaign.getStartDate().getTime());
        values.put("end_date", campaign.getEndDate().getTime());
        values.put("type", campaign.getCampaignType().getValue());
        values.put("content", campaign.getContent().toString());
        values.put("viewed", false);
        values.put("triggered", false);
        values.put("canceled", false);
        values.put("in_app_delay", campaign.getDelay());

        long ret = -1;
        try {
            ret = getDb().insertWithOnConflict("campaigns", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (SQLiteException e) {
            logger.d(e.getLocalizedMessage());
        }

        // Only a newly inserted campaign gets its trigger tree written. One without a trigger also
        // gets an inbox message saved through inboxManager right away.
        if (ret != -1) {
            if (campaign.getTriggerConf() != null) {
                insertTriggerConf(getDb(), campaign.getTriggerConf(), campaign.getIdentifier());
            }

            if (!campaign.hasTrigger()) {
                // The message carries the campaign identifier and the in-app flag;
                // save(FollowMessage) uses that flag to choose the filter_in_app type.
                FollowMessage message = campaign.createFollowMessage();
                message.setIdentifier(campaign.getIdentifier());
                message.setIsInApp(true);
                inboxManager.save(message);
            }
        }
        return ret;
    }

    /**
     * The request type is stored as its toString text, which getGDPRrequest compares with the
     * ACCESS_DATA name when reading back.
     */
    public synchronized boolean insertGDPRrequest(GDPR gdprObj) {
        ContentValues values = new ContentValues();
        values.put("token", gdprObj.getToken());
        values.put("type", gdprObj.getTypeOfRequests().toString());
        values.put("date", gdprObj.getDate());
        values.put("identifier", gdprObj.getUserId());

        return getDb().insert("gdpr", null, values) != -1;
    }

    /**
     * Delegates to Session.save, passing this instance so the session writes itself through it.
     */
    public synchronized boolean insertSession(@NonNull Session session) {
        return session.save(this);
    }

    /**
     * Unlike getCurrentCampaigns there is no start_date bound: unviewed campaigns of type
     * faiatemplate that have not ended are taken, including ones starting tomorrow.
     * InAppTemplateCampaign.filter then narrows the mapped list.
     */
    public synchronized List<InAppTemplateCampaign> loadInAppTemplateCampaigns() {
        List<InAppTemplateCampaign> result = new ArrayList<>();

        SQLiteDatabase db = getDb();
        String[] whereArgs = {"faiatemplate", Long.toString(new Date().getTime())};
        Cursor cursor = db.query("campaigns", Contracts.CampaignEntry.ALL_COLUMNS,
                "type  =  ? AND end_date >= ? AND viewed = 0",
                whereArgs, null, null, "_id DESC");
        if (cursor != null) {
            try {
                result = InAppTemplateCampaign.filter(getCampaignListFromCursor(cursor));
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sets the same state on each listed message; save(FollowMessage) starts every message at -1.
     */
    public synchronized void markAsRead(int state, String... messagesId) {
        SQLiteDatabase db;
        ContentValues values = new ContentValues();
        values.put("state", state);
        for (String id : messagesId) {
            String[] whereArgs = {String.valueOf(id)};
            db = getDb();
            db.update("fa_push_message", values, "id = ? ", whereArgs);

        }
    }

    /**
     * An every-time campaign has viewed and canceled cleared and its trigger progress reset so it
     * can fire again, and false is returned even if the update succeeded. Otherwise viewed is set,
     * and the result says whether a row was updated.
     */
    public synchronized boolean markCampaignAsViewed(Campaign campaign) {
        if (campaign.isEveryTime()) {
            campaign.setViewed(false);
            campaign.setCanceled(false);
            // updateCampaign matches on _id, so the object must carry its database id; 0 means no
            // row had it.
            if (updateCampaign(campaign) == 0) {
                logger.e("Every time Campaign " + campaign.getIdentifier() + " cannot be reset");
            }
            logger.d("Every time Campaign " + campaign.getIdentifier() + " reset");
            // The reset runs even when the update above changed no row.
            resetCampaignTriggers(campaign);
            return false;
        } else {
            campaign.setViewed(true);
            if (updateCampaign(campaign) == 0) {
                logger.e("Campaign " + campaign.getIdentifier() + " cannot be marked as viewed");
                return false;
            } else {
                logger.d("Campaign " + campaign.getIdentifier() + " mark as viewed");
            }
        }
        return true;
    }

    /**
     * Flags one log by _id as sent, so getNotSentLogsForSession no longer returns it.
     */
    public synchronized void markLogSent(Log log) {
        ContentValues values = new ContentValues();
        values.put("log_sent", 1);
        SQLiteDatabase db = getDb();

        String[] whereArgs = {String.valueOf(log.getDatabaseId())};
        db.update("logs", values, "_id=?", whereArgs);
    }

    /**
     * Returns the number of session rows flagged closed; 0 when the local id is unknown.
     */
    public synchronized int markSessionClosed(long sessionLocalId) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("closed", 1);
        String[] whereArgs = {String.valueOf(sessionLocalId)};

        return db.update("sessions", values, "session_local_id=?", whereArgs);
    }

    /**
     * Zeroes every condition count and reached flag and clears the unless-triggered flag on all
     * events of the campaign, through the campaign identifier column. Only stored rows change;
     * objects already in memory keep their values.
     */
    public void resetCampaignTriggers(Campaign campaign) {
        SQLiteDatabase db = getDb();
        String[] whereArgs = {String.valueOf(campaign.getIdentifier())};

        ContentValues eventConfValues = new ContentValues();
        eventConfValues.put("count", 0);
        eventConfValues.put("triggered", false);
        db.update("event_conf", eventConfValues, "campaign_identifier=?", whereArgs);

        ContentValues eventValues = new ContentValues();
        eventValues.put("unless_event_triggered", 0);
        db.update("events", eventValues, "campaign_identifier=?", whereArgs);
    }

    /**
     * For an unset attribute, older rows with the same key, customer and action are removed first,
     * so the new row replaces them; set attributes are appended. insertOrThrow raises on a
     * constraint failure, and any Throwable in this block is caught and logged as a warning.
     */
    public synchronized void save(FAAttribute faAttribute) {
        try {
            logger.d("Save Attributes  : " + faAttribute);
            ContentValues values = new ContentValues();
            values.put("customer_id", faAttribute.getCustomerId());
            values.put("customer_id_type", faAttribute.getCustomerIdType());

            // A non-null value is stored as its String.valueOf text; null stays SQL NULL.
            if (faAttribute.getAttributeValue() == null) {
                values.put("attribute_value", (String) null);
            } else {
                values.put("attribute_value", String.valueOf(faAttribute.getAttributeValue()));
            }

            values.put("attribute_type", faAttribute.getAttributeType().name());
            values.put("attribute_key", faAttribute.getAttributeKey());
            values.put("action_type", faAttribute.getActionType());

            // Stamped at save time; this is the ordering key that getAttributes reads oldest
            // first.
            values.put("attribute_added_time", TimeUtils.getCurrentTimeMillis());

            if (!faAttribute.isSet()) {
                deleteAttribute(faAttribute);
            }

            getDb().insertOrThrow("user_attribute", null, values);
        } catch (Throwable th) {
            logger.w("Cannot save duplicate attributes" + faAttribute);
        }

    }

    /**
     * Stores the server session id and the time it was recorded on the row with the session's
     * local id. A null id is only logged, so the row keeps showing up in
     * getOptInSessionsWithoutSessionId.
     */
    public synchronized void saveSessionId(Session session) {
        if (session == null) return;
        String sessionId = session.getSessionId();

        if (sessionId != null) {

            SQLiteDatabase db = getDb();
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            values.put("id_date", new Date().getTime());
            String[] whereArgs = {String.valueOf(session.getLocalId())};

            db.update("sessions", values, "session_local_id=?", whereArgs);
        } else {
            logger.d("Cannot set the session id to the following Session : " + session.toString());
        }
    }

    /**
     * Writes back only the three state flags, matched by _id; returns the number of rows changed.
     */
    public synchronized int updateCampaign(Campaign campaign) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("viewed", campaign.isViewed());
        values.put("triggered", campaign.isTriggered());
        values.put("canceled", campaign.isCanceled());

        String[] whereArgs = {String.valueOf(campaign.getDatabaseId())};
        return db.update("campaigns", values, "_id=?", whereArgs);
    }

    /**
     * Persists only the unless-triggered flag of one event row, matched by _id.
     */
    public synchronized int updateCampaignEvent(CampaignTriggerEvent event) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("unless_event_triggered", event.isUnlessEventTriggered());

        String[] whereArgs = {String.valueOf(event.getDatabaseId())};
        return db.update("events", values, "_id=?", whereArgs);
    }

    /**
     * Count and reached flag are written by separate methods, so either can change without
     * overwriting the other.
     */
    public synchronized int updateCampaignEventConfCount(CampaignTriggerEventConf eventConf) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("count", eventConf.getCount());


        String[] whereArgs = {String.valueOf(eventConf.getDatabaseId())};
        return db.update("event_conf", values, "_id=?", whereArgs);
    }

    public synchronized int updateCampaignEventConfTrigger(CampaignTriggerEventConf eventConf) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("triggered", eventConf.isTriggerReached());


        String[] whereArgs = {String.valueOf(eventConf.getDatabaseId())};
        return db.update("event_conf", values, "_id=?", whereArgs);
    }

    /**
     * Stamps the code on every session still lacking one; true when at least one row changed.
     */
    public synchronized boolean updateCountryCodeSessions(String code) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("countryCode", code);
        // "= NULL" never matches in SQL, so sessions without a country code are selected with IS NULL
        String where = "countryCode IS NULL";
        String[] whereArgs = null;
        return db.update("sessions", values, where, whereArgs) != 0;
    }

    /**
     * Sets the same user id on all logs of the session, sent ones included.
     */
    public synchronized void updateLogUserIdForSession(String userId, long sessionLocalId) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put("log_user_id", userId);
        String[] whereArgs = {String.valueOf(sessionLocalId)};

        db.update("logs", values, "session_local_id=?", whereArgs);
    }

    /**
     * Only the server session id is written, and only when it is non-empty; returns the number of
     * rows changed.
     */
    public synchronized int updateSession(Session session) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(session.getSessionId())) {
            values.put("session_id", session.getSessionId());
        }
        String[] whereArgs = {String.valueOf(session.getLocalId())};
        return db.update("sessions", values, "session_local_id=?", whereArgs);
    }

    /**
     * Removes every action stored for this key and customer.
     */
    public synchronized void deleteAttribute(String key, String customerId) {

        String[] whereArgs = {key, customerId};
        SQLiteDatabase db;
        db = getDb();

        db.delete("user_attribute", "attribute_key = ? and  customer_id = ?   ", whereArgs);

    }

    /**
     * Narrowed to a single action type through the action's text form.
     */
    public synchronized void deleteAttribute(String key, String customerId, Action action) {

        String[] whereArgs = {key, customerId, action.getAction()};
        SQLiteDatabase db;
        db = getDb();

        db.delete("user_attribute", "attribute_key = ? and  customer_id = ? and  action_type =  ?   ", whereArgs);

    }

    /**
     * Further narrowed to rows whose stored text value equals value; the argument order follows
     * the placeholders: key, customer, value, action.
     */
    public synchronized void deleteAttribute(String key, String customerId, Action action, String value) {

        String[] whereArgs = {key, customerId, value, action.getAction()};
        SQLiteDatabase db;
        db = getDb();

        db.delete("user_attribute", "attribute_key = ? and  customer_id = ? and  attribute_value = ? and  action_type =  ?   ", whereArgs);

    }

    /**
     * Same current window as getCurrentCampaigns(), plus has_trigger matching the flag stored as 1
     * or 0. Trigger trees are attached only when hasTrigger is true, after the cursor closes.
     */
    public synchronized List<Campaign> getCurrentCampaigns(boolean hasTrigger) {
        List<Campaign> result = new ArrayList<>();

        SQLiteDatabase db;
        db = getDb();
        String nowLong = Long.toString(new Date().getTime());
        String[] whereArgs = {nowLong, nowLong, hasTrigger ? "1" : "0"};
        Cursor cursor = db.query("campaigns", Contracts.CampaignEntry.ALL_COLUMNS,
                "start_date <= ? AND end_date >= ? AND viewed = 0 AND has_trigger = ?",
                whereArgs, null, null, "_id DESC");

        if (cursor != null) {
            try {
                result = getCampaignListFromCursor(cursor);
            } finally {
                cursor.close();
            }
            if (hasTrigger) {
                // If hasTrigger queries the triggers.
                for(Campaign campaign : result) {
                    campaign.setTriggerConf(getTriggerConfForCampaign(campaign));
                }
            }

        }
        return result;
    }

    /**
     * Looks up by the _id row id rather than by identifier. The trigger tree is attached only when
     * hasTrigger is set, so otherwise the returned object gets no conf here.
     */
    public synchronized Campaign getCampaign(long campaignId) {

        String[] whereArgs = {Long.toString(campaignId)};
        SQLiteDatabase db;
        db = getDb();
        Campaign campaign = null;
        Cursor cursor = db.query(
                "campaigns", Contracts.CampaignEntry.ALL_COLUMNS, "_id == ?", whereArgs,
                null, null, "_id DESC", "1"
                );
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    campaign = mStorageUtils.getCampaign(cursor);
                    if (campaign != null && campaign.hasTrigger()) {
                        campaign.setTriggerConf(getTriggerConfForCampaign(campaign));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return campaign;
    }

    /**
     * An invalid log is not written and gives false. log_type is stored as its enum ordinal,
     * details as serialized text, and byte_size as the character count.
     */
    public synchronized boolean save(@NonNull Log log) {
        boolean isInserted = false;
        if (log.isValid()) {
            ContentValues values = new ContentValues();

            values.put("log_type", log.getLogType().ordinal());
            values.put("log_name", log.getName());
            values.put("log_date", log.getDate().getTime());
            values.put("session_local_id", log.getSessionLocalId());
            values.put("log_details", log.getDetails().serialize());
            values.put("log_user_id", log.getUserId());
            values.put("log_sent", log.isSent() ? 1 : 0);
            values.put("byte_size", log.getNumberOfCharacters());

            long ret = getDb().insert("logs", null, values);

            isInserted = ret != -1;
            if (isInserted) {
                logger.d(log + " inserted in the queue.");
            }
        }
        return isInserted;
    }

    /**
     * The message's in-app flag picks its type. When JSON conversion gives null, data is left out
     * of the row.
     */
    public synchronized void save(FollowMessage followPushMessage) {
        SQLiteDatabase db;
        ContentValues values = new ContentValues();
        String type = followPushMessage.isInApp() ? "filter_in_app" : "filter_notification";
        values.put("id", followPushMessage.getIdentifier());
        values.put("type", type);
        JSONObject jsonObject = JsonUtils.toJson(followPushMessage);
        if (jsonObject != null) {
            values.put("data", jsonObject.toString());
        }
        values.put("added_time", followPushMessage.getDate().getTime());

        values.put("state", -1);

        db = getDb();
        // replaceOrThrow replaces any conflicting row instead of keeping it, so the new row starts
        // again at state -1 with this message's date.
        db.replaceOrThrow("fa_push_message", null, values);


    }

}
