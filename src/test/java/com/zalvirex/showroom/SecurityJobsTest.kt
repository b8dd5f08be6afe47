package com.zalvirex.showroom

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** Waits, as the SDK works off the main thread, until the condition holds (or 20 s have gone by). */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(200)
        }
        return condition()
    }

    @Test fun aLoginRegistersTheDeviceAndTheCartSendsItsData() {
        val email = "sam${System.nanoTime()}@example.com"
        AppDriver.account(email)
        val server = AppDriver.belnevio
        val devices = server.registeredDevices.size
        val app = AppDriver()
        app.start()
        app.signIn(email)
        assertTrue(waitFor { server.registeredDevices.size > devices })
        // a marketplace offer in the cart (its page by the home's search), then the marketplace cart from the confirmation
        app.search("lampe")
        app.step("tap Lampe de bureau articulée")
        app.step("tap Ajouter au panier")
        app.step("tap Valider")
        val received = server.received.size
        app.step("tap Mon panier")
        // the marketplace cart sends the device data: a log of the snapshots that the server's log configuration names
        assertTrue(waitFor { server.received.drop(received).any { it.first == "aggregate_log" } })
        val log = server.received.drop(received).first { it.first == "aggregate_log" }.second!!.asJsonObject
        assertTrue(log.keySet().toString(), log.keySet().containsAll(listOf("device_info", "root", "malware", "telephony_info")))
    }
}
