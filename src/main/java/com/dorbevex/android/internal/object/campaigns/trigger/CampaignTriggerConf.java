/*
 * The whole trigger setup of one campaign: an every-time flag, a list of triggers, geofencing
 * areas and an optional unless-event block, parsed from one JSON object. The contains and lookup
 * methods delegate to each CampaignTrigger in list order and stop at the first match.
 * getAllMonitoredGeofences narrows the areas to those flagged for monitoring. isEveryTime
 * overrides the stored flag when the only condition in the whole setup is an app launch count.
 * Optional sections that are absent leave their fields null.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.network.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class CampaignTriggerConf {

    private static final String KEY_BOOLEAN_LOGIC = "boolean_logic";
    private static final String KEY_EVERY_TIME = "every_time";
    private static final String KEY_GEOFENCING_AREAS = "geofencing_areas";
    private static final String KEY_TRIGGERS = "triggers";
    private static final String KEY_UNLESS_EVENTS = "unless_events";

    private BooleanLogic booleanLogic;
    private List<CampaignTrigger> campaignTriggers;
    private long databaseId;
    private List<CampaignGeofencingArea> geofencingAreas;
    private boolean isEveryTime;
    private CampaignTriggerUnlessEvent unlessEvent;

    /**
     * Null-safe check: true only when there is exactly one trigger and that trigger holds exactly
     * one app-launch-count condition.
     */
    private boolean hasOnlyAppLaunchCount() {
        return campaignTriggers != null && campaignTriggers.size() == 1 && campaignTriggers.get(0).hasOnlyAppLaunchCount();
    }

    public static CampaignTriggerConf parse(JSONObject jsonObject) throws JSONException {
        CampaignTriggerConf triggerConf = new CampaignTriggerConf();
        // every_time is required: getBoolean throws JSONException when it is missing, which stops
        // the whole parse.
        triggerConf.setEveryTime(jsonObject.getBoolean(KEY_EVERY_TIME));
        // An absent boolean_logic becomes "" through optString, and fromString turns that into
        // null.
        triggerConf.setBooleanLogic(BooleanLogic.fromString(jsonObject.optString(KEY_BOOLEAN_LOGIC)));

        // Each optional section is parsed only when present. An absent triggers key leaves
        // campaignTriggers null, and the contains methods and getLocationInAreaEvent iterate it
        // directly.
        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_TRIGGERS)) {
            triggerConf.setCampaignTriggers(CampaignTrigger.parseList(jsonObject.getJSONArray(KEY_TRIGGERS)));
        }

        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_GEOFENCING_AREAS)) {
            triggerConf.setGeofencingAreas(CampaignGeofencingArea.parseList(jsonObject.getJSONArray(KEY_GEOFENCING_AREAS)));
        }

        // unless_events is read as a single object, not an array, and handed to
        // CampaignTriggerUnlessEvent.parse.
        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_UNLESS_EVENTS)) {
            triggerConf.setUnlessEvent(CampaignTriggerUnlessEvent.parse(jsonObject.getJSONObject(KEY_UNLESS_EVENTS)));
        }
        return triggerConf;
    }

    /**
     * True when any trigger has an in-area event. The check follows the same first-match rule as
     * getLocationInAreaEvent.
     */
    public boolean containsInAreaEvent() {
        for (CampaignTrigger campaignTrigger : campaignTriggers) {
            if (campaignTrigger.getLocationInAreaEvent() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A session event here means an app-launch-count condition in any trigger.
     */
    public boolean containsSessionEvent() {
        for (CampaignTrigger campaignTrigger : campaignTriggers) {
            if (campaignTrigger.containsAppLaunchCount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any trigger has an event whose name equals the log's name.
     */
    public boolean containsTag(Log log) {
        for (CampaignTrigger campaignTrigger : campaignTriggers) {
            if (campaignTrigger.containsTag(log)) {
                return true;
            }
        }
        return false;
    }

    // Getters and setters .................................................

    public List<CampaignGeofencingArea> getAllMonitoredGeofences() {
        // Builds a new list on every call, keeping only areas whose monitored flag is set. A null
        // area list gives an empty list, never null.
        List<CampaignGeofencingArea> monitoredGeofences = new ArrayList<>();
        if (geofencingAreas != null) {
            for (CampaignGeofencingArea geofencingArea : geofencingAreas) {
                if (geofencingArea.shouldBeMonitored()) {
                    monitoredGeofences.add(geofencingArea);
                }
            }
        }

        return monitoredGeofences;
    }

    public BooleanLogic getBooleanLogic() {
        return booleanLogic;
    }

    public List<CampaignTrigger> getCampaignTriggers() {
        return campaignTriggers;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public List<CampaignGeofencingArea> getGeofencingAreas() {
        return geofencingAreas;
    }

    /**
     * Returns the first non-null in-area event across triggers in list order. Later triggers are
     * skipped once one is found.
     */
    public CampaignTriggerEvent getLocationInAreaEvent() {
        CampaignTriggerEvent locationInAreaEvent = null;
        for (CampaignTrigger campaignTrigger : campaignTriggers) {
            if (locationInAreaEvent != null) {
                continue;
            }

            locationInAreaEvent = campaignTrigger.getLocationInAreaEvent();
        }
        return locationInAreaEvent;
    }

    public CampaignTriggerUnlessEvent getUnlessEvent() {
        return unlessEvent;
    }

    public boolean isEveryTime() {
        // Example: with every_time true and a single trigger holding only an app-launch-count
        // condition, this returns false. With a second trigger or a second condition, it returns
        // true. The stored flag itself is not changed.
        return isEveryTime && !hasOnlyAppLaunchCount();
    }

    public void setBooleanLogic(BooleanLogic booleanLogic) {
        this.booleanLogic = booleanLogic;
    }

    public void setCampaignTriggers(List<CampaignTrigger> campaignTriggers) {
        this.campaignTriggers = campaignTriggers;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setEveryTime(boolean everyTime) {
        isEveryTime = everyTime;
    }

    public void setGeofencingAreas(List<CampaignGeofencingArea> geofencingAreas) {
        this.geofencingAreas = geofencingAreas;
    }

    public void setUnlessEvent(CampaignTriggerUnlessEvent unlessEvent) {
        this.unlessEvent = unlessEvent;
    }
}
