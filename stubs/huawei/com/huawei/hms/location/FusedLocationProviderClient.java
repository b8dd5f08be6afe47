// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. The host is no HMS device: LocationServices and AGConnectServicesConfig.fromContext, which
// the SDK looks up by reflection, are left out, so its HMS branches stay off and it uses Google services.
package com.huawei.hms.location;

import android.location.Location;

import com.huawei.hmf.tasks.Task;

public abstract class FusedLocationProviderClient {
    public abstract Task<Location> getLastLocation();
}
