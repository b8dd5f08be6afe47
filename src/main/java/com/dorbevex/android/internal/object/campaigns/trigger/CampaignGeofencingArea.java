/*
 * Holds one circular geofencing area read from JSON and turns it into a geofence request for
 * either Google Play services or Huawei location services. parse reads all five keys with strict
 * getters, so a missing or mistyped key throws JSONException. parseList applies parse to each
 * array element in order and stops at the first element that fails. Both builder methods log and
 * return null for an area with no id, an area not flagged for monitoring, or a trigger name other
 * than the enter-area and exit-area event names.
 */
package com.dorbevex.android.internal.object.campaigns.trigger;

import android.location.Location;

import androidx.annotation.Nullable;

import com.dorbevex.android.internal.utils.Ln;
import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignGeofencingArea {

    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_MONITORED = "should_be_monitored";
    private static final String KEY_RADIUS = "radius";

    private static final Ln logger = new Ln(CampaignGeofencingArea.class);

    private String areaId;
    /**
     * Not read from JSON. It stays 0 until setDatabaseId is called.
     */
    private long databaseId;
    private double latitude;
    private double longitude;
    private boolean monitored;
    /**
     * Passed unchanged to both builders as the circle's radius; the GMS builder takes it in
     * meters.
     */
    private int radius;

    public static CampaignGeofencingArea parse(JSONObject geofencingAreaJson) throws JSONException {
        CampaignGeofencingArea geofencingArea = new CampaignGeofencingArea();
        geofencingArea.setAreaId(geofencingAreaJson.getString(KEY_AREA_ID));
        geofencingArea.setLatitude(geofencingAreaJson.getDouble(KEY_LATITUDE));
        geofencingArea.setLongitude(geofencingAreaJson.getDouble(KEY_LONGITUDE));
        // getInt coerces a numeric value to int, so a radius of 150.7 becomes 150.
        geofencingArea.setRadius(geofencingAreaJson.getInt(KEY_RADIUS));
        geofencingArea.setMonitored(geofencingAreaJson.getBoolean(KEY_MONITORED));
        return geofencingArea;
    }

    public static List<CampaignGeofencingArea> parseList(JSONArray geofencingAreaListJson) throws JSONException {
        List<CampaignGeofencingArea> geofencingAreas = new ArrayList<>();

        for (int i = 0; i < geofencingAreaListJson.length(); i++) {
            geofencingAreas.add(parse(geofencingAreaListJson.getJSONObject(i)));
        }
        return geofencingAreas;
    }

    @Nullable
    public Geofence createGmsGeofence(String trigger) {
        if (areaId == null) {
            logger.e("Unable to create GMS geofence : areaId is null");
            return null;
        } else if (!monitored) {
            logger.e("Unable to create GMS geofence with areaId " + areaId + " : monitoring flag is false");
            return null;
        }

        final int gmsTransition;
        // The trigger is compared ignoring case, so "enterarea" still selects the enter
        // transition. The transition mask holds only one type.
        if (CampaignTriggerEvent.EVENT_NAME_ENTER_AREA.equalsIgnoreCase(trigger)) {
            gmsTransition = Geofence.GEOFENCE_TRANSITION_ENTER;
        } else if (CampaignTriggerEvent.EVENT_NAME_EXIT_AREA.equalsIgnoreCase(trigger)) {
            gmsTransition = Geofence.GEOFENCE_TRANSITION_EXIT;
        } else {
            logger.e("Unable to create GMS geofence with areaId " + areaId + " : transition is \"" + trigger + "\"");
            return null;
        }

        // The area id becomes the request id, which GMS reports back in transition events. An
        // expiration of -1 is Geofence.NEVER_EXPIRE.
        return new Geofence.Builder().setRequestId(areaId).setTransitionTypes(gmsTransition).setCircularRegion(latitude, longitude, radius).setExpirationDuration(-1).build();
    }

    @Nullable
    public com.huawei.hms.location.Geofence createHmsGeofence(String trigger) {
        if (areaId == null) {
            logger.e("Unable to create HMS geofence : areaId is null");
            return null;
        }

        if (!monitored) {
            logger.e("Unable to create HMS geofence with areaId " + areaId + " : monitoring flag is false");
            return null;
        }

        int conversions;
        if (CampaignTriggerEvent.EVENT_NAME_ENTER_AREA.equalsIgnoreCase(trigger)) {
            conversions = com.huawei.hms.location.Geofence.ENTER_GEOFENCE_CONVERSION;
        } else if (CampaignTriggerEvent.EVENT_NAME_EXIT_AREA.equalsIgnoreCase(trigger)) {
            conversions = com.huawei.hms.location.Geofence.EXIT_GEOFENCE_CONVERSION;
        } else {
            logger.e("Unable to create HMS geofence with areaId " + areaId + " : conversion is \"" + trigger + "\"");
            return null;
        }

        // Builds the same request for HMS: the area id is the unique id, the circle is the same,
        // and the same -1 duration is used.
        return new com.huawei.hms.location.Geofence.Builder().setUniqueId(areaId).setConversions(conversions).setRoundArea(latitude, longitude, radius).setValidContinueTime(-1).build();
    }

    // Getters and setters .................................................

    public String getAreaId() {
        return areaId;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Only latitude and longitude are set, so the radius, accuracy and time are not carried. The
     * provider string is just a label.
     */
    public Location getLocation() {
        Location location = new Location("CampaignGeofencingArea");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMonitored(boolean monitored) {
        this.monitored = monitored;
    }

    /**
     * When this is false, both create methods return null.
     * CampaignTriggerConf.getAllMonitoredGeofences also filters on it.
     */
    public boolean shouldBeMonitored() {
        return monitored;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
