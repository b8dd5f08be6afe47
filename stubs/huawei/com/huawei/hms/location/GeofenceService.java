// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.hms.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

import java.util.List;

public abstract class GeofenceService {
    public abstract Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent);

    public abstract Task<Void> deleteGeofenceList(List<String> geofenceIds);
}
