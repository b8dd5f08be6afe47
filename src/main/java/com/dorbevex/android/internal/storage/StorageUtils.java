package com.dorbevex.android.internal.storage;

import android.database.Cursor;

import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.network.JsonUtils;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.trigger.BooleanLogic;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignGeofencingArea;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTrigger;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEvent;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEventConf;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerUnlessEvent;
import com.dorbevex.android.internal.object.campaigns.trigger.Operator;
import com.dorbevex.android.internal.utils.Ln;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Reads one row of a cursor back into the object that Database wrote there (columns of {@link Contracts}).
 */
public class StorageUtils {

    private static final Ln logger = new Ln(StorageUtils.class);

    /** Null when the row can't be read back into a campaign. */
    public Campaign getCampaign(Cursor cursor) {
        try {
            String identifier = getString(cursor, Contracts.CampaignEntry.COLUMN_NAME_IDENTIFIER);
            JSONObject content = new JSONObject(getString(cursor, Contracts.CampaignEntry.COLUMN_NAME_CONTENT));
            Campaign campaign = Campaign.createCampaign(identifier, getString(cursor, Contracts.CampaignEntry.COLUMN_NAME_TYPE), content);
            campaign.setDatabaseId(getLong(cursor, Contracts.CampaignEntry._ID));
            campaign.setIdentifier(identifier);
            campaign.setName(getString(cursor, Contracts.CampaignEntry.COLUMN_NAME_NAME));
            campaign.setHasTrigger(getBoolean(cursor, Contracts.CampaignEntry.COLUMN_NAME_HAS_TRIGGER));
            campaign.setStartDate(new Date(getLong(cursor, Contracts.CampaignEntry.COLUMN_NAME_START_DATE)));
            campaign.setEndDate(new Date(getLong(cursor, Contracts.CampaignEntry.COLUMN_NAME_END_DATE)));
            campaign.setContent(content);
            campaign.setViewed(getBoolean(cursor, Contracts.CampaignEntry.COLUMN_NAME_VIEWED));
            campaign.setTriggered(getBoolean(cursor, Contracts.CampaignEntry.COLUMN_NAME_TRIGGERED));
            campaign.setCanceled(getBoolean(cursor, Contracts.CampaignEntry.COLUMN_NAME_CANCELED));
            campaign.setDelay(cursor.getInt(cursor.getColumnIndex(Contracts.CampaignEntry.COLUMN_NAME_IN_APP_DELAY)));
            return campaign;
        } catch (Exception e) {
            logger.e("Cannot read campaign from database", e);
            return null;
        }
    }

    public CampaignTriggerEventConf getEventConf(Cursor cursor) {
        CampaignTriggerEventConf eventConf = new CampaignTriggerEventConf();
        eventConf.setDatabaseId(getLong(cursor, Contracts.CampaignEventConfEntry._ID));
        eventConf.setIdentifier(getString(cursor, Contracts.CampaignEventConfEntry.COLUMN_NAME_IDENTIFIER));
        eventConf.setThreshold(cursor.getInt(cursor.getColumnIndex(Contracts.CampaignEventConfEntry.COLUMN_NAME_THRESHOLD)));
        eventConf.setCount(cursor.getInt(cursor.getColumnIndex(Contracts.CampaignEventConfEntry.COLUMN_NAME_COUNT)));
        eventConf.setOperator(Operator.fromString(getString(cursor, Contracts.CampaignEventConfEntry.COLUMN_NAME_OPERATOR)));
        eventConf.setTriggerReached(getBoolean(cursor, Contracts.CampaignEventConfEntry.COLUMN_NAME_TRIGGERED));
        return eventConf;
    }

    public CampaignTriggerEvent getEvent(Cursor cursor) {
        CampaignTriggerEvent event = new CampaignTriggerEvent();
        event.setDatabaseId(getLong(cursor, Contracts.CampaignEventEntry._ID));
        event.setName(getString(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_NAME));
        event.setUnlessEvent(getBoolean(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_IS_UNLESS_EVENT));
        event.setType(Log.Type.fromOrdinal(cursor.getInt(cursor.getColumnIndex(Contracts.CampaignEventEntry.COLUMN_NAME_TYPE))));
        event.setDetailString(getString(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_DETAIL_STRING));
        event.setDetailKey(getString(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_DETAIL_KEY));
        String detailValues = getString(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_DETAIL_VALUES);
        if (detailValues != null) {
            try {
                event.setDetailValues(new JSONArray(detailValues));
            } catch (Exception e) {
                logger.e("Cannot read event detail values", e);
            }
        }
        event.setUnlessEventTriggered(getBoolean(cursor, Contracts.CampaignEventEntry.COLUMN_NAME_UNLESS_EVENT_TRIGGERED));
        return event;
    }

    public CampaignGeofencingArea getGeofencingArea(Cursor cursor) {
        CampaignGeofencingArea area = new CampaignGeofencingArea();
        area.setDatabaseId(getLong(cursor, Contracts.CampaignGeofencingAreaEntry._ID));
        area.setAreaId(getString(cursor, Contracts.CampaignGeofencingAreaEntry.COLUMN_NAME_AREA_ID));
        area.setLatitude(cursor.getDouble(cursor.getColumnIndex(Contracts.CampaignGeofencingAreaEntry.COLUMN_NAME_LATITUDE)));
        area.setLongitude(cursor.getDouble(cursor.getColumnIndex(Contracts.CampaignGeofencingAreaEntry.COLUMN_NAME_LONGITUDE)));
        area.setRadius(cursor.getInt(cursor.getColumnIndex(Contracts.CampaignGeofencingAreaEntry.COLUMN_NAME_RADIUS)));
        area.setMonitored(getBoolean(cursor, Contracts.CampaignGeofencingAreaEntry.COLUMN_NAME_MONITORED));
        return area;
    }

    public CampaignTrigger getTrigger(Cursor cursor) {
        CampaignTrigger trigger = new CampaignTrigger();
        trigger.setDatabaseId(getLong(cursor, Contracts.CampaignTriggerEntry._ID));
        trigger.setBooleanLogic(BooleanLogic.fromString(getString(cursor, Contracts.CampaignTriggerEntry.COLUMN_NAME_BOOLEAN_LOGIC)));
        return trigger;
    }

    public CampaignTriggerConf getTriggerConf(Cursor cursor) {
        CampaignTriggerConf triggerConf = new CampaignTriggerConf();
        triggerConf.setDatabaseId(getLong(cursor, Contracts.CampaignTriggerConfEntry._ID));
        triggerConf.setBooleanLogic(BooleanLogic.fromString(getString(cursor, Contracts.CampaignTriggerConfEntry.COLUMN_NAME_BOOLEAN_LOGIC)));
        triggerConf.setEveryTime(getBoolean(cursor, Contracts.CampaignTriggerConfEntry.COLUMN_NAME_EVERY_TIME));
        return triggerConf;
    }

    public CampaignTriggerUnlessEvent getUnlessEvent(Cursor cursor) {
        CampaignTriggerUnlessEvent unlessEvent = new CampaignTriggerUnlessEvent();
        unlessEvent.setDatabaseId(getLong(cursor, Contracts.CampaignTriggerConfUnlessEventEntry._ID));
        unlessEvent.setBooleanLogic(BooleanLogic.fromString(getString(cursor, Contracts.CampaignTriggerConfUnlessEventEntry.COLUMN_NAME_BOOLEAN_LOGIC)));
        return unlessEvent;
    }

    /** Null when the stored data can't be read; state 0 is read (see InboxManager). */
    public FollowMessage getFollowPushMessage(Cursor cursor) {
        String data = getString(cursor, Contracts.FollowPushMessageEntry.COLUMN_NAME_FA_PUSH_MESSAGE_DATA);
        if (data == null) {
            return null;
        }
        try {
            FollowMessage message = JsonUtils.create(new JSONObject(data));
            if (message != null) {
                message.setIdentifier(getString(cursor, Contracts.FollowPushMessageEntry.COLUMN_NAME_FA_PUSH_MESSAGE_ID));
                message.setDate(new Date(getLong(cursor, Contracts.FollowPushMessageEntry.COLUMN_NAME_FA_PUSH_MESSAGE_ADDED_TIME)));
                message.setIsRead(cursor.getInt(cursor.getColumnIndex(Contracts.FollowPushMessageEntry.COLUMN_NAME_FA_PUSH_MESSAGE_STATE)) == 0);
            }
            return message;
        } catch (Exception e) {
            logger.e("Cannot read message from database", e);
            return null;
        }
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    private static boolean getBoolean(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column)) != 0;
    }
}
