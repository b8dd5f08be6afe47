// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRequest {
    private final List<Geofence> geofences;

    private GeofenceRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();

        public Builder setInitConversions(int conversions) {
            return this;
        }

        public Builder createGeofenceList(List<Geofence> list) {
            geofences.addAll(list);
            return this;
        }

        public GeofenceRequest build() {
            return new GeofenceRequest(geofences);
        }
    }
}
