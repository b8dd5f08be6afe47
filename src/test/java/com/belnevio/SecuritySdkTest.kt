package com.belnevio

import org.robolectric.RuntimeEnvironment
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.belnevio.BelnevioServer

@RunWith(RobolectricTestRunner::class)
class SecuritySdkTest {
    private lateinit var server: BelnevioServer

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        server = BelnevioServer().start()
        MMECore.initializeCore(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun register() = runBlocking {
        val assets = MMECore.instance.appContext.assets
        MMECore.instance.mmeController.initiate(
            "c0a8e1f2-5b3d-4e6a-9f10-showroom",
            assets.open("inmobile_server_keys.json").readBytes(),
            "com.zalvirex.showroom", "", emptyMap(), server.url("register"), ""
        )
    }

    @Test
    fun registersTheDeviceAndGetsNoLicence() {
        val result = register()
        assertTrue(result.error?.toString(), result.isSuccess)
        assertEquals(1, server.registeredDevices.size)
        assertTrue(MMECore.instance.isRegistered)
        // The stand-in's licence grants nothing: behaviour tracking stays refused.
        assertFalse(runBlocking { MMECore.instance.api.hasEntitlement(Entitlements.UBA, false) })
    }

    @Test
    fun sendsTheLogs() {
        register()
        val result = runBlocking {
            MMECore.instance.mmeController.sendLogs(emptyList(), emptyMap(), "tx-1", server.url("logs"), emptyMap())
        }
        assertTrue(result.error?.toString(), result.isSuccess)
        assertTrue(server.received.any { it.first == "aggregate_log" })
    }

    @Test
    fun fetchesAndAnswersThePendingMessage() {
        register()
        val messages = runBlocking { MMECore.instance.mmeController.getPendingMessagesFromServer(server.url("messages")) }
        assertEquals(1, messages.result?.size)
        val message = messages.result!!.first()
        val answer = runBlocking {
            MMECore.instance.mmeController.sendCustomerResponse("accepted", message, server.url("messages"), emptyMap(), "e1", "normal")
        }
        assertTrue(answer.error?.toString(), answer.isSuccess)
        assertEquals(listOf(message.confirmationID), server.acknowledged)
    }

    private fun pendingErrorCode(): String? =
        runBlocking { MMECore.instance.mmeController.getPendingMessagesFromServer(server.url("messages")) }.error?.errorCode

    @Test
    fun refusesATamperedSignature() {
        register()
        server.corruptSignature = true
        assertEquals("8001", pendingErrorCode())
    }

    @Test
    fun refusesAStaleMessage() {
        register()
        server.answerMutator = { antiReplay, _ -> antiReplay.addProperty("time", "2020-01-01T00:00:00Z") }
        assertEquals("8006", pendingErrorCode())
    }

    @Test
    fun refusesAReplayedMessageId() {
        register()
        server.answerMutator = { antiReplay, _ -> antiReplay.addProperty("messageId", "1.same") }
        assertEquals(null, pendingErrorCode())
        assertEquals("8007", pendingErrorCode())
    }
}
