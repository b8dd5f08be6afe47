// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. The host is no HMS device: LocationServices and AGConnectServicesConfig.fromContext, which
// the SDK looks up by reflection, are left out, so its HMS branches stay off and it uses Google services.
package com.huawei.hms.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

import java.util.List;

public abstract class GeofenceService {
    public abstract Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent);

    public abstract Task<Void> deleteGeofenceList(List<String> geofenceIds);
}
