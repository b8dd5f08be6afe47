/*
 * Reports whether the app's own package holds given Android permissions, each check being a
 * PackageManager lookup by permission name.
 */
package com.dorbevex.android.internal.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionsUtils {
    /**
     * Static helpers only; the private constructor blocks instances.
     */
    private PermissionsUtils() {}

    public static boolean hasCoarseLocationPermission(final Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasFineLocationPermission(final Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasGetTaskPermission(final Context context) {
        return hasPermission(context, Manifest.permission.GET_TASKS);
    }

    public static boolean hasGrantedLocationPermission(final Context context)
    {
        // Either coarse or fine access counts as having location permission.
        return hasFineLocationPermission(context) || hasCoarseLocationPermission(context);
    }

    private static boolean hasPermission(final Context context, final String permission) {
        final PackageManager pm = context.getPackageManager();

        // checkPermission is asked about this app's package name, so the result reflects the
        // permission state of the calling app.
        return (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }
}
