package com.zalvirex.showroom

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** A new member signed up through the app's own client repository, the app started. */
    private fun member(): AppDriver {
        val app = AppDriver(); app.start()
        val context = RuntimeEnvironment.getApplication()
        // the manifest has no versionName (the request headers read it): the one a build would set
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        val component = (RuntimeEnvironment.getApplication() as MobileApplication).appComponent as AppComponent
        runBlocking {
            component.clientRepositoryProvider.get().register("${UUID.randomUUID()}@exemple.fr", "secret1", "Durand", "Léa",
                null, 2, null, false)
        }
        return app
    }

    @Test fun explore() {
        val app = member()
        for (r in listOf("srp-app://account", "srp-app://account/personal_infos", "srp-app://account/orders", "srp-app://consents/disclaimer", "srp-app://consents/configuration")) {
            runCatching { app.step("open $r") }.onFailure { it.printStackTrace(System.out) }
            println("TOP ${app.top.javaClass.name}")
        }
    }
}
