// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.hms.location;

public interface Geofence {
    int ENTER_GEOFENCE_CONVERSION = 1;
    int EXIT_GEOFENCE_CONVERSION = 2;

    String getUniqueId();

    final class Builder {
        private String uniqueId;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setConversions(int conversions) {
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setValidContinueTime(long validContinueTime) {
            return this;
        }

        public Geofence build() {
            final String id = uniqueId;
            return new Geofence() {
                @Override
                public String getUniqueId() {
                    return id;
                }
            };
        }
    }
}
