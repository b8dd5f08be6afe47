// Stands in for Huawei Mobile Services (not served by the registry): only the members the messaging
// SDK calls. The host is no HMS device: LocationServices and AGConnectServicesConfig.fromContext, which
// the SDK looks up by reflection, are left out, so its HMS branches stay off and it uses Google services.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
