package com.norlenor

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.dorbevex.DorbevexServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NorleNorTest {

    private lateinit var server: DorbevexServer

    @Before
    fun startSdk() {
        server = DorbevexServer.start().useAsProxy()
        val configuration = object : NorleNor.Configuration() {
            init {
                apiKey = "cle-de-test"
                environmentProtocol = "http"
                environmentDomain = DorbevexServer.DOMAIN
                archivePushMessages = true
                archiveInAppMessages = true
                isVerbose = true
            }

            override fun onConsoleLog(message: String, severity: NorleNor.Severity, stackTraceArray: Array<String>) {
                println("SDK $severity ${stackTraceArray.firstOrNull()}: $message")
            }
        }
        NorleNor.init(RuntimeEnvironment.getApplication(), configuration)
    }

    @After
    fun stopSdk() {
        NorleNor.hub = null
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        assertTrue("condition not met; server saw ${server.hosts}", condition())
    }

    @Test
    fun initOpensASessionAndSendsEvents() {
        NorleNor.logEvent("purchase_0_basket", "panier")
        waitFor { server.logs.isNotEmpty() }
        println(server.hosts)
        println(server.logs)
        assertEquals("cle-de-test", server.deployments[0].getString("FAID"))
    }
}
