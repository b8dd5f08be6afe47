package com.dorbevex.android.internal.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

/**
 * The SDK validator: what the integration has set up (key, ids, push, platform), shown in a
 * dialog or written to the console log.
 */
public class InstallationChecker {

    private static final Ln logger = new Ln(InstallationChecker.class);

    public static void displaySDKValidatorDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("NorleNor SDK")
                .setMessage(getReport())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void printSDKValidatorMessageInConsoleLog(Context context, NorleNor.Configuration configuration) {
        logger.i("SDK validator:\n" + getReport());
    }

    /** The validator shows at the next start while this is on. */
    public static void showValidatorAtStart(boolean show) {
        Configuration.showValidator(show);
    }

    private static String getReport() {
        return "SDK version: " + Configuration.getSdkVersion()
                + "\nAPI key: " + (Configuration.isApiKeyOk() ? "OK" : Configuration.getApiKeyStatus())
                + "\nBundle id: " + Configuration.getBundleId()
                + "\nDevice id: " + Configuration.getDeviceId()
                + "\nUser id: " + Configuration.getUserId()
                + "\nPlatform: " + Configuration.getPlatform()
                + "\nPush authorized: " + Configuration.getPushAuthorization();
    }
}
