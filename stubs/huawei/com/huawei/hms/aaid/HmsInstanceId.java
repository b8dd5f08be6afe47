// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. The host is no HMS device: LocationServices and AGConnectServicesConfig.fromContext, which
// the SDK looks up by reflection, are left out, so its HMS branches stay off and it uses Google services.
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
