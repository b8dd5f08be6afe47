package com.zalvirex.showroom

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    @Test fun aLoginRegistersTheDeviceAndTheCartSendsItsData() {
        AppDriver.account("sam@example.com")
        val app = AppDriver()
        app.start()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        app.signIn("sam@example.com")
        assertTrue(AppDriver.belnevio.registeredDevices.isNotEmpty())
        // the marketplace cart sends the device data with its logs
        val markets = ((context as MobileApplication).appComponent as unnamed.DaggerAppComponent).marketplaceRepositoryProvider.get()
        runBlocking { markets.addToCart("MP-7001", "OF-70011", 1) }
        app.step("open srp-app://marketplace/cart")
        val end = System.currentTimeMillis() + 20_000
        while (AppDriver.belnevio.received.none { it.first == "aggregate_log" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(200)
        }
        assertTrue(AppDriver.belnevio.received.any { it.first == "aggregate_log" })
    }
}
