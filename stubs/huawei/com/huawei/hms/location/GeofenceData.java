// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.hms.location;

import android.content.Intent;

import java.util.List;

public abstract class GeofenceData {
    /** No HMS geofence event ever reaches this host: always null. */
    public static GeofenceData getDataFromIntent(Intent intent) {
        return null;
    }

    public abstract boolean isFailure();

    public abstract int getConversion();

    public abstract List<Geofence> getConvertingGeofenceList();

    public abstract int getErrorCode();
}
