/*
 * One event condition: a log name and type plus optional detail constraints, read from JSON,
 * together with the matching that decides whether a Log satisfies it. isTriggeredByLog first
 * handles enter-area and exit-area events by comparing the log's details text with detailString.
 * Otherwise it requires the same name and type, plus either no detail constraint or a match from
 * one of four detail matchers. A generic match is then vetoed when the owning campaign's in-area
 * event names an area that does not match the current location. campaign and hash arrive only
 * through setters. parseList sets the unless flag.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import android.location.Location;
import android.text.TextUtils;

import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.object.campaigns.Campaign;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class CampaignTriggerEvent {

    public static final String EVENT_NAME_ENTER_AREA = "EnterArea";
    public static final String EVENT_NAME_EXIT_AREA = "ExitArea";
    private static final String EVENT_NAME_IS_IN_AREA = "IsInArea";
    private static final String KEY_DETAIL_KEY = "detail_key";
    private static final String KEY_DETAIL_STRING = "detail_string";
    private static final String KEY_DETAIL_VALUES = "detail_values";
    private static final String KEY_NAME = "name";
    private static final String KEY_TYPE = "type";

    private Campaign campaign;
    private long databaseId;
    private String detailKey;
    private String detailString;
    private JSONArray detailValues;
    private String hash;
    private boolean isUnlessEvent;
    private boolean isUnlessEventTriggered;
    private String name;
    private Log.Type type;

    /**
     * TextUtils.isEmpty treats null and "" alike. Because parse uses optString, an absent key
     * reads as "" and counts as no constraint.
     */
    private boolean hasDetailKey() {
        return !TextUtils.isEmpty(detailKey);
    }

    private boolean hasDetailString() {
        return !TextUtils.isEmpty(detailString);
    }

    /**
     * optJSONArray gives null when the key is absent or not an array. An empty array still counts
     * as a constraint, so hasNoDetail is false even though no value can match.
     */
    private boolean hasDetailValues() {
        return detailValues != null;
    }

    private boolean hasNoDetail() {
        return !hasDetailString() && !hasDetailKey() && !hasDetailValues();
    }

    /**
     * Key-only constraint: it matches when the log's details contain detailKey, whatever the
     * value. It is skipped when values are also set, and hasSameDetailKeyValue handles that case.
     */
    private boolean hasSameDetailKey(Log log) {
        if (hasDetailKey() && !hasDetailValues()) {
            Iterator<String> iterator = log.getDetails().getDetails().keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals(detailKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Key-and-values constraint. Example: detailKey "color" with values ["red","blue"] matches
     * details {"color":"blue"}. Both sides are compared as strings through optString, so a numeric
     * 3 matches "3".
     */
    private boolean hasSameDetailKeyValue(Log log) {
        if (!hasDetailKey() || !hasDetailValues()) {
            return false;
        }

        JSONObject logDetails = log.getDetails().getDetails();
        Iterator<String> keys = logDetails.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (detailKey.equals(key)) {
                String detailValue = logDetails.optString(key);
                for (int i = 0; i < detailValues.length(); i++) {
                    if (detailValue.equals(detailValues.optString(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison of the details' string form with detailString.
     */
    private boolean hasSameDetailString(Log log) {
        if (hasDetailString()) {
            return log.getDetails().toString().equals(detailString);
        }
        return false;
    }

    /**
     * Values-only constraint: matches when the details' string form equals any element of the
     * array, compared as a string.
     */
    private boolean hasSameDetailValue(Log log) {
        if (!hasDetailKey() && hasDetailValues()) {
            for (int i = 0; i < detailValues.length(); i++) {
                if (log.getDetails().toString().equals(detailValues.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Case-sensitive. parse reads name with getString, so a parsed event always has a name.
     */
    private boolean hasSameName(Log log) {
        return name.equals(log.getName());
    }

    private boolean hasSameType(Log log) {
        return type == log.getLogType();
    }

    /**
     * Returns true, which vetoes the match, only when a campaign is set, it has an in-area event,
     * and that event's detailString is not among the areas matching the location. Without a
     * campaign or an in-area event, nothing is vetoed.
     */
    private boolean isDisabledByLocationInAreaEvent(Location location) {
        if (campaign != null) {
            CampaignTriggerEvent locationInAreaEvent = campaign.getLocationInAreaEvent();
            if (locationInAreaEvent != null) {
                return !campaign.getMatchingGeofencingAreas(location).contains(locationInAreaEvent.getDetailString());
            }
        }
        return false;
    }

    public static CampaignTriggerEvent parse(JSONObject jsonObject) throws JSONException {
        CampaignTriggerEvent campaignTriggerEvent = new CampaignTriggerEvent();
        // type is stored as an int ordinal and mapped through Log.Type.fromOrdinal. type and name
        // are required, and missing either throws JSONException.
        campaignTriggerEvent.setType(Log.Type.fromOrdinal(jsonObject.getInt(KEY_TYPE)));
        campaignTriggerEvent.setName(jsonObject.getString(KEY_NAME));
        campaignTriggerEvent.setDetailString(jsonObject.optString(KEY_DETAIL_STRING));
        campaignTriggerEvent.setDetailKey(jsonObject.optString(KEY_DETAIL_KEY));
        campaignTriggerEvent.setDetailValues(jsonObject.optJSONArray(KEY_DETAIL_VALUES));
        return campaignTriggerEvent;
    }

    /**
     * Every event in the array gets the same unless flag passed in by the caller.
     */
    public static List<CampaignTriggerEvent> parseList(JSONArray jsonArray, boolean unless_event) throws JSONException {
        List<CampaignTriggerEvent> campaignTriggerEvents = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            CampaignTriggerEvent campaignTriggerEvent = parse(jsonArray.getJSONObject(i));
            campaignTriggerEvent.setUnlessEvent(unless_event);
            campaignTriggerEvents.add(campaignTriggerEvent);
        }
        return campaignTriggerEvents;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public String getDetailKey() {
        return detailKey;
    }

    public String getDetailString() {
        return detailString;
    }

    public JSONArray getDetailValues() {
        return detailValues;
    }

    public String getName() {
        return name;
    }

    public Log.Type getType() {
        return type;
    }

    /**
     * Exact, case-sensitive comparison with "IsInArea".
     */
    public boolean isLocationInAreaEvent() {
        return EVENT_NAME_IS_IN_AREA.equals(name);
    }

    /**
     * Order matters. The enter/exit branches compare names ignoring case and are not subject to
     * the in-area veto. Example: an EnterArea event with detailString "zone1" matches an
     * entered-area log whose details text is "ZONE1". An EnterArea event paired with a log that is
     * not an entered-area log falls through to the generic check.
     */
    public boolean isTriggeredByLog(Log log, Location location) {
        if (name.equalsIgnoreCase(EVENT_NAME_ENTER_AREA) && log.isUserEnteredArea()) {
            return log.getDetails().toString().equalsIgnoreCase(detailString);
        } else if (name.equalsIgnoreCase(EVENT_NAME_EXIT_AREA) && log.isUserExitedArea()) {
            return log.getDetails().toString().equalsIgnoreCase(detailString);
        } else if (hasSameName(log) && hasSameType(log) && (hasNoDetail() || hasSameDetailKey(log) || hasSameDetailValue(log) || hasSameDetailKeyValue(log) || hasSameDetailString(log))) {
            return !isDisabledByLocationInAreaEvent(location);
        }
        return false;
    }

    public boolean isUnlessEvent() {
        return isUnlessEvent;
    }

    public boolean isUnlessEventTriggered() {
        return isUnlessEventTriggered;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setDetailKey(String detailKey) {
        this.detailKey = detailKey;
    }

    public void setDetailString(String detailString) {
        this.detailString = detailString;
    }

    public void setDetailValues(JSONArray detailValues) {
        this.detailValues = detailValues;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Log.Type type) {
        this.type = type;
    }

    public void setUnlessEvent(boolean unlessEvent) {
        isUnlessEvent = unlessEvent;
    }

    public void setUnlessEventTriggered(boolean unlessEventTriggered) {
        isUnlessEventTriggered = unlessEventTriggered;
    }
}
