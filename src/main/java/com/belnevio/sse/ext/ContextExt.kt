/*
 * Context extensions that inspect the device: whether apps from unknown sources may be installed,
 * which custom ROM the build strings point to, whether the last cached location came from a mock
 * provider, and the Wi-Fi DHCP address as an InetAddress. Each permission-dependent helper first
 * calls permissionGranted and returns false or null when the permission is missing. The helpers
 * keep no shared state and query system services directly on each call.
 */
package com.belnevio.sse.ext

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.REQUEST_INSTALL_PACKAGES
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import java.math.BigInteger
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import unnamed.StringDecoder

@SuppressLint("NewApi")
internal fun Context.canInstallNonMarketApps(): Boolean {
    // On Android O and later, with REQUEST_INSTALL_PACKAGES granted, the per-app check is used;
    // otherwise the global setting is read, and a missing setting defaults to 0, giving false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        this.permissionGranted(REQUEST_INSTALL_PACKAGES)
    ) {
        packageManager.canRequestPackageInstalls()
    } else {
        @Suppress("DEPRECATION")
        Settings.Global.getInt(contentResolver, "install_non_market_apps", 0) == 1
    }
}

/**
 * Identifies a known custom ROM from build properties and system features,
 * falling back to "stock".
 */
internal fun Context.detectCustomRom(): String {
    // The first matching branch wins, so order matters: a Build.USER containing "lineage" returns
    // "lineage" before any cyanogen check runs. Passing true ignores case.
    return when {
        Build.USER.contains("lineage", true) -> "lineage"
        Build.DISPLAY.contains("lineage", true) -> "lineage"
        // os.version can be null; the safe call plus == true makes null count as no match.
        System.getProperty("os.version")?.contains("cyanogen", true) == true -> "cyanogen"
        System.getProperty("os.version")?.contains("", false) == true -> "cyanogen"
        Build.PRODUCT.contains("", true) -> "cyanogen"
        packageManager.hasSystemFeature("com.cyanogenmod.android") -> "cyanogen"
        System.getProperty("os.version")?.contains("purity", false) == true -> "purity"
        Build.USER.contains("paranoid", true) -> "paranoid"
        Build.PRODUCT.contains("", false) -> ""
        Build.PRODUCT.contains("", false) -> "dirty unicorn"
        Build.HOST.contains("nychitman", true) -> "dirty unicorn"
        packageManager.hasSystemFeature("com.carbon.android") -> "carbon"
        else -> "stock"
    }
}

@SuppressLint("MissingPermission")
internal fun Context.detectMockLocation(): Boolean {
    // Either location permission is enough; with neither, false is returned before
    // getLastKnownLocation is called.
    if (!permissionGranted(ACCESS_FINE_LOCATION) && !permissionGranted(ACCESS_COARSE_LOCATION)) {
        return false
    }
    val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val loc1 = mLocationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    val loc2 = mLocationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
    // && binds tighter than ||, so this is true when either the network or the GPS cached fix is
    // mocked; a null fix counts as not mocked.
    return loc1 != null && loc1.isFromMockProvider || loc2 != null && loc2.isFromMockProvider
}

internal fun Context.getINetAddress(): InetAddress? {
    if (!permissionGranted(android.Manifest.permission.ACCESS_WIFI_STATE)) {
        return null
    }

    // A lookup that throws or returns something other than a WifiManager ends the call with null.
    val wifiManager =
        try {
            applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        } catch (e: Exception) {
            null
        } ?: return null

    val ip = try {
        wifiManager.dhcpInfo?.ipAddress ?: return null
    } catch (e: Exception) {
        return null
    }

    // toByteArray gives minimal big-endian two's-complement bytes, so the length varies:
    // 0x0100A8C0 gives four bytes, while 1 gives a single byte.
    val quads = BigInteger.valueOf(ip.toLong()).toByteArray() ?: return null

    // Reflective lookup; the class and method names are decoded at runtime
    val method = Class.forName(StringDecoder.decode("", '\u00e0', '\u0080', '\u0000'))
        .getMethod(
            StringDecoder.decodeCompact("", '\u009a', '\u0005'),
            Class.forName(StringDecoder.decodeCompact("", '\u00fd', '\u0004'))
        )

    // An InvocationTargetException is unwrapped so the outer catch sees the real cause; any
    // Exception then yields null.
    val result = try {
        try {
            method.invoke(null, quads)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    } catch (e: Exception) {
        return null
    }
    return result as InetAddress?
}

@SuppressLint("InlinedApi")
internal fun Context.permissionGranted(permission: String) =
    packageManager.checkPermission(permission, packageName) == android.content.pm.PackageManager.PERMISSION_GRANTED

/**
 * Stops at the first denied permission; an empty iterable yields true.
 */
@SuppressLint("InlinedApi")
internal fun Context.permissionsGranted(permissions: Iterable<String>) =
    permissions.all { permissionGranted(it) }
