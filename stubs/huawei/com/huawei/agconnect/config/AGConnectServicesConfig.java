// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.agconnect.config;

public abstract class AGConnectServicesConfig {
    public abstract String getString(String path);
}
