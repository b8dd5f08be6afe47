// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. AGConnectServicesConfig.fromContext, which the SDK looks up by reflection, is left out, so HMS
// push stays off; LocationServices offers the geofence service only (the host has no Play services).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Without HMS Core on the device no token can be had. */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }
}
