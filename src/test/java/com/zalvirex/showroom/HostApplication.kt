package com.zalvirex.showroom

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import stubs.androidkeystore.FakeAndroidKeyStore
import stubs.dorbevex.DorbevexServer
import stubs.maps.FakeMaps
import unnamed.BottomSheetDialogHolder

/**
 * The host's part that Robolectric leaves out: Android installs the manifest's content providers
 * (the SDKs' start providers) before Application.onCreate; Robolectric doesn't, so this does it,
 * in their init order, and then runs MobileApplication as written. Android's key store, which the JVM
 * lacks, and Google Play services' map renderer are put in first (their stand-ins), as the device's are there before the app. Robolectric also keeps statics
 * from one test's application to the next, where Android has one per process: the view-model
 * factory that holds the application, the router's last sheet (of a finished test's screen) and the messaging SDK's hub and settings, are dropped.
 * The messaging SDK's protocol and domain, its stand-in's (which AppDriver.servers() starts before the application), are
 * put in its settings before the SDK starts.
 */
class HostApplication : MobileApplication() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        FakeMaps.install()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        BottomSheetDialogHolder.instance.apply { dialog = null; dialogFragment = null }
        com.norlenor.NorleNor.hub = null
        com.dorbevex.android.internal.Configuration.INSTANCE.init = false
        getSharedPreferences(com.dorbevex.android.internal.Configuration.DORBEVEX_PREFERENCES, 0).edit()
            .putString(com.dorbevex.android.internal.UrlManager.KEY_PROTOCOL, "http").putString(com.dorbevex.android.internal.UrlManager.KEY_DOMAIN, DorbevexServer.DOMAIN).apply()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
