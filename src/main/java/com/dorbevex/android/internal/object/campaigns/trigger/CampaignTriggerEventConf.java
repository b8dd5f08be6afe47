/*
 * Parses one campaign trigger condition from JSON and decides whether it is met. parse reads the
 * identifier, threshold, operator and optional nested event, and starts each condition with
 * triggerReached false; parseList does the same for each element of an array.
 * computeIsTriggerReached chooses one of three tests: launch-count equality, location membership,
 * or the operator applied to the count field, which callers set with setCount beforehand.
 * triggerReached only moves from false to true inside computeIsTriggerReached, while its return
 * value reflects just the current evaluation.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignTriggerEventConf
{

    /*****************************************************
     * Constants
     ****************************************************/
private static final String KEY_IDENTIFIER = "identifier";
private static final String KEY_THRESHOLD = "threshold";
private static final String KEY_OPERATOR = "operator";
private static final String KEY_EVENT = "event";

private static final String IDENTIFIER_APP_LAUNCH_COUNT = "app_launch_count";
private static final String IDENTIFIER_LOCATION_EVENT = "location_event";

    /*****************************************************
     * Common fields
     ****************************************************/
private long databaseId;
private String identifier;
private int threshold;
private Operator operator;
private CampaignTriggerEvent event;
/**
 * Sticky flag: computeIsTriggerReached can set it but never clear it; only setTriggerReached can
 * reset it.
 */
private boolean triggerReached;

    /*****************************************************
     * Calculated fields
     ****************************************************/
private int count;

    /*****************************************************
     * Static methods
     ****************************************************/
public static CampaignTriggerEventConf parse(final JSONObject data) throws JSONException
{
    final CampaignTriggerEventConf result = new CampaignTriggerEventConf();

    result.setIdentifier(data.optString(KEY_IDENTIFIER));
    // A missing threshold defaults to 1, so with the default operator (>=) a bare condition fires
    // once count reaches 1.
    result.setThreshold(data.optInt(KEY_THRESHOLD, 1));
    // optString yields an empty string for an absent key, which matches no operator, so fromString
    // falls back to GREATER_THAN and operator is never null after parse.
    result.setOperator(Operator.fromString(data.optString(KEY_OPERATOR)));

    final JSONObject jsonEvent = data.optJSONObject(KEY_EVENT);
    if(jsonEvent != null)
    {
        result.setEvent(CampaignTriggerEvent.parse(jsonEvent));
    }

    // A freshly parsed condition has not fired yet.
    result.setTriggerReached(false);

    return result;
}

public static List<CampaignTriggerEventConf> parseList(final JSONArray data) throws JSONException
{
    final List<CampaignTriggerEventConf> parsedList = new ArrayList<>();

    for(int i = 0; i < data.length(); i++)
    {
        // getJSONObject throws JSONException if an element is not an object, which aborts the
        // whole list rather than skipping that element.
        final JSONObject jsonCampaignTriggerEventConf = data.getJSONObject(i);
        parsedList.add(parse(jsonCampaignTriggerEventConf));
    }

    return parsedList;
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

public String getIdentifier()
{
    return identifier;
}

public void setIdentifier(final String identifier)
{
    this.identifier = identifier;
}

public boolean isAppLaunchCount()
{
    return IDENTIFIER_APP_LAUNCH_COUNT.equals(identifier);
}

public int getThreshold()
{
    return threshold;
}

public void setThreshold(final int threshold)
{
    this.threshold = threshold;
}

public Operator getOperator()
{
    return operator;
}

public void setOperator(final Operator operator)
{
    this.operator = operator;
}

public CampaignTriggerEvent getEvent()
{
    return event;
}

public void setEvent(final CampaignTriggerEvent event)
{
    this.event = event;
}

public boolean isTriggerReached()
{
    return triggerReached;
}

public void setTriggerReached(final boolean triggerReached)
{
    this.triggerReached = triggerReached;
}

public int getCount()
{
    return count;
}

public void setCount(final int count)
{
    this.count = count;
}

public CampaignTriggerEvent getLocationInAreaEvent()
{
    // Returns the event only for a location_event whose event is an in-area event, and null
    // otherwise, so callers can treat null as "not a location trigger".
    return IDENTIFIER_LOCATION_EVENT.equals(identifier) && (event!=null && event.isLocationInAreaEvent()) ? event : null;
}

public boolean computeIsTriggerReached(List<String> insideLocations, int eventLaunchCount)
{
    // Apply operator
    boolean newTriggerReachedStatus = false;

    // The launch-count test ignores both operator and count and fires only on an exact match; with
    // threshold 3 it is true on the third launch but false on the fourth.
    if(isAppLaunchCount())
    {
        if(threshold == eventLaunchCount)
        {
            newTriggerReachedStatus = true;
        }
    }
    else
    {
        if(IDENTIFIER_LOCATION_EVENT.equals(identifier) && event != null && event.isLocationInAreaEvent())
        {
            // Matches the event's detail string against the names in insideLocations, which must
            // be non-null on this path.
            newTriggerReachedStatus = insideLocations.contains(event.getDetailString());
        }
        else
        {
            // Switching on a null operator throws NullPointerException, so an operator set through
            // setOperator must not be null.
            switch(operator)
            {
                case EQUAL:

                    if(this.count == threshold)
                    {
                        newTriggerReachedStatus = true;
                    }
                    break;

                // Worked case with threshold 5 and count 5: EQUAL, GREATER_THAN and LESSER_THAN
                // give true, while STRICT_GREATER_THAN and STRICT_LESSER_THAN give false.
                case STRICT_GREATER_THAN:

                    if(this.count > threshold)
                    {
                        newTriggerReachedStatus = true;
                    }
                    break;

                case GREATER_THAN:

                    if(this.count >= threshold)
                    {
                        newTriggerReachedStatus = true;
                    }
                    break;

                case STRICT_LESSER_THAN:

                    if(this.count < threshold)
                    {
                        newTriggerReachedStatus = true;
                    }

                    break;

                case LESSER_THAN:

                    if(this.count <= threshold)
                    {
                        newTriggerReachedStatus = true;
                    }
                    break;
            }
        }
    }

    // Make sure the final computed value won't invalidate a true trigger status
    triggerReached = newTriggerReachedStatus || triggerReached;

    // Returns the fresh result rather than the sticky field, so a caller can get false while
    // isTriggerReached still reports true.
    return newTriggerReachedStatus;
}

}
