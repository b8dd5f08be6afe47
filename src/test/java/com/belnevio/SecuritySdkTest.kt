package com.belnevio

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.net.Uri
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.belnevio.BelnevioServer

@RunWith(RobolectricTestRunner::class)
class SecuritySdkTest {
    private lateinit var server: BelnevioServer

    @Before
    fun setUp() {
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
        val refused = org.junit.Assert.assertThrows(SDKLicenseException::class.java) { com.belnevio.behavior.UbaProvider.init(RuntimeEnvironment.getApplication()) }
        assertEquals("60002", refused.errorCode)
        assertEquals(null, com.belnevio.behavior.UbaProvider.instance)
    }

    @Test
    fun sendsTheLogsOfTheServersLogConfiguration() {
        register()
        val result = runBlocking {
            MMECore.instance.mmeController.sendLogs(emptyList(), emptyMap(), "tx-1", server.url("logs"), emptyMap())
        }
        assertTrue(result.error?.toString(), result.isSuccess)
        // no selection: the logs that the server's log configuration names, each snapshot under its own key
        val log = server.received.last { it.first == "aggregate_log" }.second!!.asJsonObject
        assertTrue(log.keySet().toString(), log.keySet().containsAll(listOf("device_info", "root", "malware", "screen", "telephony_info")))
        // the device's settings record is kept although a setting it reads (data roaming) is unset
        assertFalse(log.getAsJsonObject("augmented_device_info").get("model").isJsonNull)
        assertTrue(server.received.any { it.first == "android_message_digest" })
        // the metadata carries the device's ids and info and the emulator score
        val metadata = server.metadata.last()!!.asJsonObject
        assertTrue(metadata.getAsJsonArray("pid").any { it.asJsonObject.get("name").asString == "resilientID" })
        assertTrue(metadata.getAsJsonArray("device_info").any { it.asJsonObject.get("name").asString == "api_level" })
        assertTrue(metadata.get("emulator_score").isJsonPrimitive)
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

    @Test
    fun keepsAWhiteboxItem() = runBlocking {
        register()
        val controller = MMECore.instance.mmeController
        assertTrue(controller.whiteBoxCreateItem("carte", "1234".toByteArray()).isSuccess)
        assertEquals("1234", String(controller.whiteBoxReadItem("carte").result!!))
        assertTrue(controller.whiteBoxUpdateItem("carte", "5678".toByteArray()).isSuccess)
        assertEquals("5678", String(controller.whiteBoxReadItem("carte").result!!))
        assertTrue(controller.whiteBoxDestroyItem("carte").isSuccess)
        assertFalse(controller.whiteBoxReadItem("carte").isSuccess)
    }

    @Test
    fun updatesTheListsAndReportsRootAndMalwareState() = runBlocking {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        listOf("com.outil.root", "com.appli.piege").forEach { name -> packages.installPackage(android.content.pm.PackageInfo().apply { packageName = name }) }
        register()
        val controller = MMECore.instance.mmeController
        assertEquals("1", controller.requestListVersion("LOG_CONFIG").result)
        assertEquals("1", controller.requestListVersion("REMOTE_LOG_CONFIG").result)
        assertEquals("DEVICE_NOT_ROOTED", controller.getRootDetectionState(false).result?.rootStatus)
        assertEquals("MALWARE_NOT_FOUND", controller.getMalwareDetectionState().result?.malwareStatus)
        // the server's new lists name an installed app as root tool and another as malware
        server.publish("root", "com.outil.root")
        server.publish("malware", "com.appli.piege")
        val update = controller.requestListUpdate(listOf("MW_SIG", "ROOT_SIG"), null, server.url("logs"))
        assertTrue(update.isSuccess)
        assertEquals(listOf("malware", "root"), (update.result!!["signature_lists"] as List<*>).map { (it as Map<*, *>)["type"] })
        assertEquals("2", controller.requestListVersion("REMOTE_ROOT_SIG").result)
        assertEquals("2", controller.requestListVersion("MW_SIG").result)
        assertEquals("2", controller.requestListVersion("ROOT_SIG").result)
        val root = controller.getRootDetectionState(false).result!!
        assertEquals("DEVICE_ROOTED", root.rootStatus)
        assertEquals(listOf("com.outil.root"), root.rootList)
        val malware = controller.getMalwareDetectionState().result!!
        assertEquals("MALWARE_FOUND", malware.malwareStatus)
        assertEquals(listOf("com.appli.piege"), malware.malwareList!!.map { it.name })
    }

    @Test
    fun updatesTheTokenThenUnregisters() = runBlocking {
        register()
        val controller = MMECore.instance.mmeController
        assertTrue(controller.updateDeviceToken("jeton-1", server.url("register")).isSuccess)
        assertEquals("jeton-1", server.tokens.values.single())
        assertTrue(controller.unregister(server.url("register")).isSuccess)
        assertTrue(server.registeredDevices.isEmpty())
        assertFalse(MMECore.instance.isRegistered)
    }

    @Test
    fun sharesTheCrossAppIdThroughItsProvider() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MeshProvider::class.java, "${context.packageName}.provider")
        val id = MMECore.instance.ids[IDs.Gdis].id()
        val uri = Uri.parse("content://${context.packageName}.provider/mesh")
        context.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToNext())
            assertEquals(id, it.getString(it.getColumnIndexOrThrow(MeshContract.IDENTIFIER)))
        }
    }

    @Test
    fun sharesTheCrossAppIdAfterAnUpdateOfItsDatabase() {
        // the database of an earlier version of the app: the provider's helper upgrades it
        RuntimeEnvironment.getApplication().openOrCreateDatabase("mesh.db", 0, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS ${MeshContract.TABLE_NAME}(${MeshContract.IDENTIFIER} TEXT NOT NULL)")
            it.version = 11
        }
        sharesTheCrossAppIdThroughItsProvider()
    }

    @Test
    fun asksForBiometricsOnlyBehindASecureLockScreen() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val prompt = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
            .setTitle("Connexion").setNegativeButtonText("Annuler").build()
        fun authenticate() = runBlocking {
            MMECore.instance.mmeController.authenticate(activity.application, activity, prompt, DeviceAccessBiometricsCallback())
        }
        assertEquals("1470", authenticate().error?.errorCode)
        shadowOf(activity.getSystemService(android.app.KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        fun promptShown() = activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null
        assertFalse(promptShown())
        assertTrue(authenticate().isSuccess)
        assertTrue(promptShown())
    }
}
