/*
 * One campaign trigger: a list of event conditions combined by a boolean operator, both read from
 * JSON. isTriggered folds every event conf's result with that operator, starting from the
 * operator's neutral value. The other queries scan the same list and return at the first match.
 * eventConfs stays null when events_conf is absent. Only isTriggered checks for that and treats it
 * as having no events.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.network.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignTrigger {

    private static final String KEY_BOOLEAN_LOGIC = "boolean_logic";
    private static final String KEY_EVENTS_CONF = "events_conf";

    private BooleanLogic booleanLogic;
    private long databaseId;
    private List<CampaignTriggerEventConf> eventConfs;

    public static CampaignTrigger parse(JSONObject jsonObject) throws JSONException {
        CampaignTrigger campaignTrigger = new CampaignTrigger();
        // optString yields "" when the key is absent, and fromString("") returns null. isTriggered
        // then falls back to OR.
        campaignTrigger.setBooleanLogic(BooleanLogic.fromString(jsonObject.optString(KEY_BOOLEAN_LOGIC)));
        // The event list is parsed only when events_conf is present. Otherwise the field keeps its
        // default null.
        if (JsonUtils.isValuePresentForKey(jsonObject, KEY_EVENTS_CONF)) {
            campaignTrigger.setEventConfs(CampaignTriggerEventConf.parseList(jsonObject.getJSONArray(KEY_EVENTS_CONF)));
        }
        return campaignTrigger;
    }

    public static List<CampaignTrigger> parseList(JSONArray jsonArray) throws JSONException {
        List<CampaignTrigger> campaignTriggers = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            campaignTriggers.add(parse(jsonArray.getJSONObject(i)));
        }
        return campaignTriggers;
    }

    /**
     * True as soon as any conf is an app-launch-count condition. An empty list gives false.
     */
    public boolean containsAppLaunchCount() {
        for (CampaignTriggerEventConf eventConf : eventConfs) {
            if (eventConf.isAppLaunchCount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by event name with case-sensitive equals against the log's name. Confs without an
     * event are skipped.
     */
    public boolean containsTag(Log log) {
        for (CampaignTriggerEventConf eventConf : eventConfs) {
            if (eventConf.getEvent() != null && eventConf.getEvent().getName().equals(log.getName())) {
                return true;
            }
        }
        return false;
    }

    // Getters and setters .................................................

    public BooleanLogic getBooleanLogic() {
        return booleanLogic;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public List<CampaignTriggerEventConf> getEventConfs() {
        return eventConfs;
    }

    /**
     * Returns the first non-null in-area event in list order. Once one is found, the continue
     * skips the remaining confs, although the loop still runs to the end.
     */
    public CampaignTriggerEvent getLocationInAreaEvent() {
        CampaignTriggerEvent locationInAreaEvent = null;
        for (CampaignTriggerEventConf eventConf : eventConfs) {
            if (locationInAreaEvent != null) {
                continue;
            }

            locationInAreaEvent = eventConf.getLocationInAreaEvent();
        }
        return locationInAreaEvent;
    }

    /**
     * True only for exactly one conf that counts app launches. An empty list or a second conf of
     * any kind gives false.
     */
    public boolean hasOnlyAppLaunchCount() {
        if (eventConfs.size() == 1) {
            CampaignTriggerEventConf eventConf = eventConfs.get(0);
            if (eventConf.isAppLaunchCount()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTriggered(List<String> messagesId, int triggerIndex) {
        BooleanLogic logic = (booleanLogic != null) ? booleanLogic : BooleanLogic.OR;
        // Example with AND over [true, false]: true && true is true, then true && false is false.
        // With no logic set, OR over [false, true] gives false || false, then false || true, which
        // is true. An empty list gives true for AND and false for OR.
        boolean result = logic.getNeutral();
        if (eventConfs == null) {
            return result;
        }

        for (CampaignTriggerEventConf eventConf : eventConfs) {
            // There is no short-circuit, so computeIsTriggerReached runs for every conf even after
            // the result is settled.
            result = logic.process(result, eventConf.computeIsTriggerReached(messagesId, triggerIndex));
        }
        return result;
    }

    public void setBooleanLogic(BooleanLogic booleanLogic) {
        this.booleanLogic = booleanLogic;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setEventConfs(List<CampaignTriggerEventConf> eventConfs) {
        this.eventConfs = eventConfs;
    }
}
