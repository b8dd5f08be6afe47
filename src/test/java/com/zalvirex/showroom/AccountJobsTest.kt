package com.zalvirex.showroom

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppDriver.servers()

        /** The app started, then a new member signed up through the app's own client repository. */
        fun member(): AppDriver {
            val app = AppDriver(); app.start()
            val context = RuntimeEnvironment.getApplication()
            // the manifest has no versionName (the request headers read it): the one a build would set
            shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
            val component = (context as MobileApplication).appComponent as AppComponent
            runBlocking {
                component.clientRepositoryProvider.get().register("${UUID.randomUUID()}@exemple.fr", "secret1", "Durand", "Léa",
                    null, 2, null, false)
            }
            return app
        }
    }

    @Test fun seeTheAccount() {
        val app = member()
        val t = app.step("open srp-app://account")
        assertTrue(t.toString(), "@name Informations personnelles" in t && "@name Mes adresses" in t)
        assertTrue(app.step("tap Informations personnelles").contains("@lastName Durand"))
    }

    @Test fun editPersonalInformation() {
        val app = member()
        assertTrue(app.step("open srp-app://account/personal_infos").contains("@firstName Léa"))
        app.step("type @firstName Zoé")
        app.step("tap @submitButton")
        assertTrue(AppDriver().run { start(); step("open srp-app://account/personal_infos") }.contains("@firstName Zoé"))
    }

    @Test fun seeTheAdvantages() {
        val t = member().step("open srp-app://account/advantages")
        assertTrue(t.toString(), t.any { it.startsWith("@title 10") } && "2 avantages disponibles" in t)
    }

    @Test fun seeTheSponsorship() {
        val t = member().step("open srp-app://account/sponsorship")
        assertTrue(t.toString(), "@sponsorship_gift_description Votre filleul reçoit 5 € de bons d'achat" in t)
    }

    @Test fun seeTheNotificationSettings() {
        val t = member().step("open srp-app://account/notifications")
        assertTrue(t.toString(), "@title Mes notifications" in t)
    }

    @Test fun seeTheLegalPages() {
        val app = member()
        assertTrue(app.step("open srp-app://account/cgv").contains("@tv_help Conditions générales de vente"))
        assertTrue(app.step("open srp-app://account/copyright").contains("@version Version 1.0"))
    }
}
