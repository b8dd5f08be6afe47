/*
 * Holds a campaign's "unless" condition, made of a boolean-logic mode and a list of events, parsed
 * from JSON through the boolean_logic and events keys. The database id is not part of the JSON and
 * is set separately.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignTriggerUnlessEvent
{

    /*****************************************************
     * Constants
     ****************************************************/
private static final String KEY_BOOLEAN_LOGIC = "boolean_logic";
private static final String KEY_EVENTS = "events";

    /*****************************************************
     * Common fields
     ****************************************************/
private long databaseId;
private BooleanLogic booleanLogic;
private List<CampaignTriggerEvent> events;

    /*****************************************************
     * Static methods
     ****************************************************/
public static CampaignTriggerUnlessEvent parse(final JSONObject data) throws JSONException
{
    final CampaignTriggerUnlessEvent result = new CampaignTriggerUnlessEvent();

    // An absent boolean_logic key reaches BooleanLogic.fromString as an empty string, because
    // optString never returns null.
    result.setBooleanLogic(BooleanLogic.fromString(data.optString(KEY_BOOLEAN_LOGIC)));

    // Unlike boolean_logic, the events key is required: getJSONArray throws JSONException when it
    // is missing or not an array, so the whole parse fails.
    final JSONArray jsonEvents = data.getJSONArray(KEY_EVENTS);
    // Each event is parsed by CampaignTriggerEvent.parseList, with true passed as its second
    // argument.
    result.setEvents(CampaignTriggerEvent.parseList(jsonEvents, true));

    return result;
}

    /*****************************************************
     * Getters / Setters
     ****************************************************/
public long getDatabaseId()
{
    return databaseId;
}

public void setDatabaseId(final long databaseId)
{
    this.databaseId = databaseId;
}

public BooleanLogic getBooleanLogic()
{
    return booleanLogic;
}

public void setBooleanLogic(final BooleanLogic booleanLogic)
{
    this.booleanLogic = booleanLogic;
}

public List<CampaignTriggerEvent> getEvents()
{
    return events;
}

public void setEvents(final List<CampaignTriggerEvent> events)
{
    this.events = events;
}

}
