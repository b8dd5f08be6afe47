// Stands in for Huawei Mobile Services' location kit (not served by the registry): the geofence service
// that the messaging SDK looks up by reflection, keeping the geofences created on it as the device's
// service does. getFusedLocationProviderClient is not offered, so the SDK's HMS location branch stays off.
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationServices {
    /** The geofences created on this device's service, by unique id. */
    public static final Map<String, Geofence> GEOFENCES = Collections.synchronizedMap(new LinkedHashMap<String, Geofence>());

    public static GeofenceService getGeofenceService(Context context) {
        return new GeofenceService() {
            @Override
            public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent) {
                for (Geofence geofence : request.getGeofences()) {
                    GEOFENCES.put(geofence.getUniqueId(), geofence);
                }
                return done();
            }

            @Override
            public Task<Void> deleteGeofenceList(List<String> geofenceIds) {
                GEOFENCES.keySet().removeAll(geofenceIds);
                return done();
            }
        };
    }

    private static Task<Void> done() {
        return new Task<Void>() {
            @Override
            public Task<Void> addOnSuccessListener(OnSuccessListener<Void> listener) {
                listener.onSuccess(null);
                return this;
            }

            @Override
            public Task<Void> addOnFailureListener(OnFailureListener listener) {
                return this;
            }
        };
    }
}
