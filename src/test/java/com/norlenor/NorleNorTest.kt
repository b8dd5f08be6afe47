package com.norlenor

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorbevex.android.internal.activities.DeviceIdActivity
import com.dorbevex.android.internal.activities.DialogActivity
import com.dorbevex.android.internal.listener.FaSdkReceiver
import com.dorbevex.android.internal.network.InAppTemplateManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.dorbevex.DorbevexServer
import java.io.File
import java.time.Duration

/** The messaging SDK's jobs, from the NorleNor facade to the server stand-in (the SDK alone: the app, which starts its own, isn't run). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NorleNorTest {

    private lateinit var server: DorbevexServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val consoleLog = mutableListOf<String>()

    @Before
    fun startSdk() {
        // a launcher that takes badge counts, for the app's launcher activity
        val packageManager = shadowOf(app.packageManager)
        val launcherActivity = ComponentName(app, "com.zalvirex.showroom.Lanceur")
        packageManager.addActivityIfNotPresent(launcherActivity)
        packageManager.addIntentFilterForActivity(launcherActivity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        packageManager.addResolveInfoForIntent(Intent("android.intent.action.BADGE_COUNT_UPDATE"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.launcher3"; name = "BadgeReceiver" } })
        server = DorbevexServer.start().useAsProxy()
        server.campaigns["bienvenue"] = DorbevexServer.classicCampaign("bienvenue", "Bienvenue", "Nouveautés en boutique")
        NorleNor.init(app, object : NorleNor.Configuration() {
            init {
                apiKey = "cle-de-test"
                environmentProtocol = "http"
                environmentDomain = DorbevexServer.DOMAIN
                archivePushMessages = true
                archiveInAppMessages = true
                isVerbose = true
            }

            override fun onConsoleLog(message: String, severity: NorleNor.Severity, stackTraceArray: Array<String>) {
                consoleLog.add(message)
            }
        })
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
        if (!condition()) println(consoleLog.takeLast(40).joinToString("\n"))
        assertTrue("not reached; the server saw ${server.hosts}", condition())
    }

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    private fun push(id: String) = RemoteMessage.Builder("boutique@fcm.googleapis.com").addData(
        "message",
        """{"aps":{"title":"Soldes","alert":"-50 % sur les sacs","other":{"FA":{"i":"$id","dlu":"https://boutique.test/sacs"}}}}"""
    ).build()

    @Test
    fun initOpensASessionAndSendsTheCartSteps() {
        val wrapper = com.zalvirex.showroom.tracking.NorleNorWrapper()
        wrapper.checkout(0, emptyList(), mapOf("cart_not_empty" to true))
        wrapper.checkout(4, emptyList(), emptyMap())
        waitFor { server.logs.any { it.toString().contains("purchase_0_basket") } && server.logs.any { it.toString().contains("purchase_4_confirmation") } }

        assertEquals("cle-de-test", server.deployments[0].getString("FAID"))
        val session = server.logs.first { it.toString().contains("purchase_0_basket") }.getJSONArray("sessions").getJSONObject(0)
        assertEquals("s1", session.getString("sessionId"))
        assertTrue(server.hosts.contains("tok.${DorbevexServer.DOMAIN}/api/logs"))
    }

    @Test
    fun userIdAndAttributesReachTheAttributeHost() {
        NorleNor.setUserId("client-42")
        NorleNor.UserAttributes.setFirstName("Camille")
        waitFor { server.attributes.isNotEmpty() }

        val value = server.attributes[0].getJSONArray("customer_attribute_values").getJSONObject(0)
        assertEquals("client-42", value.getString("customer_id"))
        assertEquals("Camille", value.getString("attribute_value"))
        assertTrue(server.hosts.contains("sor-tok.${DorbevexServer.DOMAIN}/api/attribute_values"))
    }

    @Test
    fun pushTokenIsSentWithTheNotificationOptIn() {
        NorleNor.setOptInNotifications(false)
        NorleNor.setFirebasePushToken("jeton-fcm")
        waitFor { server.tokens.isNotEmpty() }

        assertEquals("jeton-fcm", server.tokens[0].getString("deviceToken"))
        assertFalse(server.tokens[0].getBoolean("acceptAlert"))
        assertFalse(NorleNor.getOptInNotifications())
    }

    @Test
    fun analyticsOptOutStopsAttributes() {
        NorleNor.setOptInAnalytics(false)

        assertFalse(NorleNor.UserAttributes.setEmail("camille@exemple.fr"))
        assertFalse(NorleNor.getOptInAnalytics())
    }

    @Test
    fun receivedPushIsShownAndItsTapOpensTheLink() {
        assertTrue(NorleNor.processFirebaseMessage(app, push("push-1")))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        FaSdkReceiver().onReceive(app, shadowOf(notification.contentIntent).savedIntent)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://boutique.test/sacs", opened.dataString)
    }

    @Test
    fun inboxListsMarksReadAndDeletes() {
        NorleNor.processFirebaseMessage(app, push("push-2"))

        val message = NorleNor.Push.getAll().single()
        assertEquals("Soldes", message.title)
        NorleNor.Push.markAsRead(message.identifier)
        assertTrue(NorleNor.Push.get(message.identifier).isRead)
        NorleNor.Push.delete(message.identifier)
        assertTrue(NorleNor.Push.getAll().none())
    }

    @Test
    fun aCampaignPageOpensTheLinksOfAnotherSiteOutsideItsView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = com.dorbevex.android.FAWebView(activity, null, true)
        view.loadUrl("https://campagne.test/offre.html")

        assertFalse(view.treatAction(activity, "https://campagne.test/suite.html"))
        assertTrue(view.treatAction(activity, "http://autre.test/"))
        assertEquals("http://autre.test/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aPopupSmallerThanTheScreenKeepsItsSize() {
        val option = com.dorbevex.android.internal.`object`.campaigns.option.DisplayOption.createOption(
            org.json.JSONObject("""{"sdk_options":{"window":{"size":{"horizontal":200,"vertical":300}}}}"""))
        assertEquals(200, option.widthInDp)
        assertEquals(300, option.heightInDp)
    }

    @Test
    fun anUpdateKeepsTheSilenceOfAnArchivedPush() {
        val db = android.database.sqlite.SQLiteDatabase.create(null)
        com.dorbevex.android.internal.storage.DataBaseHelper(app, 14).onCreate(db)
        db.execSQL("INSERT INTO fa_push_message(id, data) VALUES ('boite-1', ?)",
            arrayOf("""{"inbox_id":"boite-1","inbox_campaignId":"campagne-1","inbox_params":{"fa_silence":"1"}}"""))
        com.dorbevex.android.internal.storage.DataBaseHelper(app, 16).onUpgrade(db, 14, 16)

        db.rawQuery("SELECT data FROM fa_push_message WHERE id = 'campagne-1'", null).use {
            assertTrue(it.moveToNext())
            assertTrue(org.json.JSONObject(it.getString(0)).getBoolean("is_silent_push"))
        }
    }

    @Test
    fun inAppCampaignIsShownWhenTheAppComesToTheForeground() {
        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == DialogActivity::class.java.name }

        Robolectric.buildActivity(DialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).any { it.text.toString() == "Bienvenue" })
    }

    @Test
    fun templateCampaignIsDownloadedAndUnzipped() {
        server.campaigns["offre"] = server.templateCampaign("offre")
        Robolectric.buildActivity(Activity::class.java).setup()

        val index = File(Uri.parse(InAppTemplateManager.getIndexUrl("offre")).path!!)
        waitFor { index.isFile }
        assertTrue(index.readText().contains("Offre du jour"))
    }

    @Test
    fun geofencesOfACampaignAreRegistered() {
        // the host has no Play services: the SDK registers on the HMS location stand-in
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        server.campaigns["opera"] = DorbevexServer.classicCampaign("opera", "Boutique Opéra", "À deux pas").put("triggers_conf", org.json.JSONObject(
            """{"every_time":false,"boolean_logic":"or","triggers":[{"boolean_logic":"or","events_conf":[{"identifier":"c1","event":{"type":0,"name":"EnterArea","detail_string":"opera"}}]}],
               "geofencing_areas":[{"area_id":"opera","latitude":48.87,"longitude":2.33,"radius":200,"should_be_monitored":true}]}"""))
        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { com.huawei.hms.location.LocationServices.GEOFENCES.containsKey("opera") }
    }

    @Test
    fun gdprRequestsAreSent() {
        NorleNor.GDPR.requestToAccessMyData()
        NorleNor.GDPR.requestToDeleteMyData()
        waitFor { server.gdprRequests.size == 2 }

        assertEquals(setOf("/api/gdpr/collect", "/api/gdpr/erasure"), server.gdprRequests.map { it.getString("path") }.toSet())
    }

    @Test
    fun deviceIdScreenRegistersTheTestDevice() {
        val screen = Robolectric.buildActivity(
            DeviceIdActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("norlenor://jeton-test@register"))
        ).setup().get()
        texts(screen.window.decorView).first { it.text.toString() == "Register my device Id" }.performClick()
        waitFor { texts(screen.window.decorView).any { it.text.contains("Appareil de test") } }

        assertEquals("jeton-test", server.testDevices[0].getJSONObject("user_test_device").getString("token"))
    }

    @Test
    fun badgeCountReachesTheLauncher() {
        NorleNor.Badge.set(3)

        assertEquals(3, NorleNor.Badge.get())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "android.intent.action.BADGE_COUNT_UPDATE" && it.getIntExtra("badge_count", -1) == 3 })
    }

    @Test
    fun heapDumpIsUploadedWhenTheServerAsksForIt() {
        val dump = File(app.applicationInfo.dataDir, "heapdump/heapdump-${System.currentTimeMillis()}.hprof")
        dump.parentFile!!.mkdirs()
        dump.writeBytes(ByteArray(1000) { it.toByte() })
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        server.wantsHeapDump = true
        waitFor { server.deployments.isNotEmpty() }

        NorleNor.setHeapDumpEnabled(true)
        waitFor { server.heapDumpChunks.isNotEmpty() }

        assertEquals(1000, server.heapDumpChunks[0].getInt("size"))
        assertTrue(server.heapDumpChunks[0].getJSONObject("query").getString("token").isNotEmpty())
    }

    @Test
    fun inAppReviewIsAskedOnTheCurrentActivity() {
        Robolectric.buildActivity(Activity::class.java).setup()

        NorleNor.requestInAppReview()

        // the review flow is asked of the Play Store's review service
        waitFor { shadowOf(app).peekNextStartedService()?.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" }
        assertEquals("com.android.vending", shadowOf(app).nextStartedService.`package`)
    }
}
