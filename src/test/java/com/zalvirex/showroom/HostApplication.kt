package com.zalvirex.showroom

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The host's part that Robolectric leaves out: Android installs the manifest's content providers
 * (the SDKs' start providers) before Application.onCreate; Robolectric doesn't, so this does it,
 * in their init order, and then runs MobileApplication as written.
 */
class HostApplication : MobileApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
