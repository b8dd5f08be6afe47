package com.zalvirex.showroom

import android.app.Activity
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.cybevel.core.common.CachePolicy
import com.google.firebase.messaging.RemoteMessage
import com.zalvirex.showroom.activity.ConsentsConfigurationActivity
import com.zalvirex.showroom.activity.ConsentsDisclaimerActivity
import com.zalvirex.showroom.activity.HomeActivity
import com.zalvirex.showroom.activity.SearchSuggestActivity
import com.zalvirex.showroom.activity.WebViewActivity
import com.zalvirex.showroom.activity.WebViewInfoActivity
import com.zalvirex.showroom.appwidget.OrdersWidgetListService
import com.zalvirex.showroom.appwidget.OrdersWidgetProvider
import com.zalvirex.showroom.appwidget.SearchWidgetProvider
import com.zalvirex.showroom.fragments.UrlOverrideWebViewClient
import com.google.firebase.messaging.FirebaseMessagingService
import unnamed.OrdersRemoteViewsFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import androidx.core.os.bundleOf
import com.cybevel.vortex.exposed.Vortex
import unnamed.VxTransactionHandler
import unnamed.AppComponent
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppExtrasJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private val context get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun webView(v: View): WebView? = views(v).firstNotNullOfOrNull { it as? WebView }

    private fun consentBinary() = runBlocking {
        ((context as MobileApplication).appComponent as AppComponent).clientRepositoryProvider.get().getConnect(CachePolicy(false)).consentBinary
    }

    @Test fun openAWebPageRoute() {
        val app = AccountJobsTest.member()
        val page = "${AppDriver.shop.baseUrl}page/cgv"
        app.step("open srp-app://webview?url=$page")
        assertTrue(app.top is WebViewActivity)
        assertEquals(page, shadowOf(webView(app.top.window.decorView)).lastLoadedUrl)
    }

    /** Whether the trackers of the analytics and the messaging SDK may send events, after the consents given. */
    private fun tracking() = listOf("GA", "FirebaseAnalytics", "NorleNor").map { (context as MobileApplication).pulsar.wrapper(it)!!.track }

    /**
     * "Continuer sans accepter" refuses every consent and stops the trackers, "Tout accepter" gives them all back. No code of the
     * app opens the disclaimer: its route is opened as a link.
     */
    @Test fun refuseThenAcceptConsents() {
        val app = AccountJobsTest.member()
        val t = app.step("open srp-app://consents/disclaimer")
        assertTrue(t.toString(), app.top is ConsentsDisclaimerActivity && "Vos choix de confidentialité" in t)
        app.step("tap Continuer sans accepter")
        assertEquals("000", consentBinary())
        assertEquals(listOf(false, false, false), tracking())
        app.step("open srp-app://consents/disclaimer")
        app.step("tap Tout accepter")
        assertTrue(app.top !is ConsentsDisclaimerActivity)
        assertEquals("111", consentBinary())
        assertEquals(listOf(true, true, true), tracking())
    }

    /** The app's own GA hits (the stand-in logs them) stop once every consent is refused, and come back once they are accepted. */
    @Test fun gaHitsFollowTheConsents() {
        val app = AccountJobsTest.member()
        fun browseSendsHits(): Boolean {
            val before = ShadowLog.getLogsForTag("GoogleAnalytics").size
            app.step("tap Catégories"); app.step("tap MODE"); app.step("tap Ventes")
            return ShadowLog.getLogsForTag("GoogleAnalytics").size > before
        }
        app.step("open srp-app://consents/disclaimer")
        app.step("tap Continuer sans accepter")
        assertFalse(browseSendsHits())
        app.step("open srp-app://consents/disclaimer")
        app.step("tap Tout accepter")
        assertTrue(browseSendsHits())
    }

    /** "Mes consentements" from the Compte tab: a consent turned off and saved stays off when the screen is opened again. */
    @Test fun changeAConsentFromTheAccount() {
        val app = AccountJobsTest.member()
        app.step("tap Compte")
        app.step("tap Mes consentements")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list items' data bindings run on the next frame
        fun switches() = views(app.top.window.decorView).filter { it.isShown }.filterIsInstance<CompoundButton>()
        switches()[1].performClick()
        save(app)
        assertTrue(app.top !is ConsentsConfigurationActivity)
        app.step("tap Compte")
        app.step("tap Mes consentements")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, false, true), switches().take(3).map { it.isChecked })
    }

    /** The consents' save button ends their list, below the screen's bottom: scrolled to as a user does, then tapped. */
    private fun save(app: AppDriver) {
        app.top.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.step("tap Enregistrer mes choix")
    }

    /** The configuration screen lists each consent with its switch; one turned off is sent. */
    @Test fun configureConsents() {
        val app = AccountJobsTest.member()
        app.step("open srp-app://consents/disclaimer")
        app.step("tap Paramétrer")
        assertTrue(app.top is ConsentsConfigurationActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list items' data bindings run on the next frame
        val shown = views(app.top.window.decorView).filter { it.isShown }
        assertTrue(shown.any { (it as? TextView)?.text?.toString() == "Publicité personnalisée" })
        val switches = shown.filterIsInstance<CompoundButton>()
        assertTrue(switches.take(3).all { it.isChecked })
        switches[1].performClick()
        save(app)
        assertEquals("101", consentBinary())
    }

    @Test fun openAnInfoPageWithALinkRouted() {
        val app = AccountJobsTest.member()
        val page = "${AppDriver.shop.baseUrl}page/faq"
        app.step("open srp-app://offline?url=$page")
        assertTrue(app.top.toString(), app.top is WebViewInfoActivity)
        val web = webView(app.top.window.decorView)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // a link tapped in the page, as the WebView hands it to its client
        assertTrue(UrlOverrideWebViewClient().shouldOverrideUrlLoading(web, "srp-app://account/cgv"))
        val t = app.step("wait")
        assertTrue(t.toString(), "@tv_help Conditions générales de vente" in t)
        // a phone number's link in the page opens the dialer on that number
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0123456789"))
        shadowOf(context.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        assertTrue(UrlOverrideWebViewClient().shouldOverrideUrlLoading(web, dial.dataString))
        val started = (1..50).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idle(); shadowOf(context).nextStartedActivity.also { if (it == null) Thread.sleep(100) } }
        assertEquals(dial.dataString, started?.dataString)
    }

    @Test fun searchWidgetOpensSearch() {
        val app = AccountJobsTest.member()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(SearchWidgetProvider::class.java, R.layout.widget_search)
        widgets.getViewFor(id)!!.findViewById<View>(R.id.searchBar)!!.performClick()
        app.step("wait")
        assertTrue(app.top.toString(), app.top is SearchSuggestActivity)
    }

    private fun post(path: String, body: String, token: String?) =
        (URL(AppDriver.shop.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); token?.let { setRequestProperty("token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes() }
        }

    /** The list is loaded as the launcher does: onDataSetChanged on a binder thread, then a row; its tap opens the orders. */
    @Test fun ordersWidgetListsOrdersAndOpensOne() {
        val app = AccountJobsTest.member()
        val token = unnamed.getString("token")
        post("client.svc/setAddress2", """{"adrname":"Léa","adrlastname":"Durand","adrshipping":"10 rue de la République","adrzip":"69002","adrcity":"Lyon","adrcountry":250}""", token)
        post("cart.svc/cart", """{"updates":[{"type":1,"prod_id":100101,"sized_id":1001011,"quantity":1}]}""", token)
        post("cart.svc/confirm", """{"address_id":1,"delivery_ids":[1]}""", token)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(OrdersWidgetProvider::class.java, R.layout.widget_orders)
        val intent = Intent(context, OrdersWidgetListService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val factory = Robolectric.setupService(OrdersWidgetListService::class.java).onGetViewFactory(intent) as OrdersRemoteViewsFactory
        factory.onCreate()
        val load = thread { factory.onDataSetChanged() }
        while (load.isAlive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(1, factory.count)
        val row = views(factory.getViewAt(0).apply(context, FrameLayout(context))).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(row.toString(), "Atelier Lumen" in row)
        // the list's template intent, filled in with the row's
        OrdersWidgetProvider().onReceive(context, Intent(context, OrdersWidgetProvider::class.java).setAction("com.zalvirex.showroom.INTENT_ORDER_ITEM_CLICKED")
            .putExtra("com.zalvirex.showroom.EXTRA_ORDER_ACTION", factory.orders!!.items[0].orderAction))
        val t = app.step("wait")
        assertTrue(t.toString(), "@order_title Numéro de commande : ${factory.orders!!.items[0].orderId}" in t)
    }

    /**
     * The app starts the messaging SDK against its stand-in, as from the start command; a push handed to the service
     * that the manifest declares for Firebase's messages shows a notification, whose tap opens its link through the router.
     */
    @Test fun receivedPushShowsANotificationThatOpensItsScreen() {
        AppDriver.dorbevex.deployments.clear()
        val app = AccountJobsTest.member()
        repeat(100) { if (AppDriver.dorbevex.deployments.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) } }
        assertTrue(AppDriver.dorbevex.hosts.toString(), AppDriver.dorbevex.deployments.isNotEmpty())
        val service = context.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0).single()
        val push = RemoteMessage.Builder("boutique@fcm.googleapis.com").addData("message",
            """{"aps":{"title":"Soldes","alert":"Vos commandes","other":{"FA":{"i":"push-1","dlu":"srp-app://account/orders"}}}}""").build()
        Robolectric.setupService(Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)).onMessageReceived(push)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(R.drawable.ic_fa_notification, notification.smallIcon.resId)
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val link = shadowOf(context).nextStartedActivity.dataString
        assertEquals("srp-app://account/orders", link)
        // the link's intent resolves to the app's router (HomeRoutingActivity's srp-app filter)
        assertTrue(app.step("open $link").any { it.startsWith("@navigation_bar_item_large_label_view Commandes") })
    }

    /** The next activity started outside the app: the share chooser. */
    private fun chooser(): Intent {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(context).nextStartedActivity?.let { if (it.action == Intent.ACTION_CHOOSER) return it }
            Thread.sleep(100)
        }
        throw AssertionError("no chooser")
    }

    /** The story's share opens the chooser; the app picked there is sent back through its IntentSender, as the system does, and the share is tracked. */
    @Test @Config(qualifiers = "w411dp-h1600dp") fun aShareIsTracked() {
        val app = AccountJobsTest.member()
        app.step("tap @actionView") // the story of the home's first sale card (@storyButton is on the sale's page, which only a link opens)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareIco)!!.performClick()
        val extras = chooser().extras!! // the chooser's sender for the result (its key varies with the Android version)
        extras.keySet().firstNotNullOf { extras.get(it) as? IntentSender }
            .sendIntent(context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.exemple.mail", "org.exemple.mail.Ecrire")), null, null)
        // the tag that Pulsar hands to the analytics wrapper (its debug log)
        val tracked = { ShadowLog.getLogsForTag("Pulsar").any { "name='share'" in it.msg && "method=org.exemple.mail" in it.msg } }
        repeat(50) { if (!tracked()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertTrue(ShadowLog.getLogsForTag("Pulsar").filter { "share" in it.msg }.map { it.msg }.toString(), tracked())
        assertTrue(ShadowLog.getLogsForTag("Pulsar").any { "name='share'" in it.msg && "sale_id=1001" in it.msg && "sale_name=null" !in it.msg })
    }

    /**
     * No code detects a screenshot, and a link can't carry the sheet's extras (its query stays in the transaction), so the route is
     * opened as the app's screens open routes with extras, from the product; its button shares the product with the screenshot.
     */
    @Test fun aScreenshotOpensItsSheet() {
        val app = AppDriver().apply { start() }
        app.product("Robe longue en lin")
        val shot = "content://media/external/images/media/42"
        Vortex.get(context.getString(R.string.ROUTE_SRP_APP_CATALOG_SCREENSHOT)).setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundleOf(
            "com.zalvirex.showroom.EXTRA_SCREENSHOT_URI" to shot, "com.zalvirex.showroom.EXTRA_PRODUCT_ID" to "100101",
            "com.zalvirex.showroom.EXTRA_SALE_ID" to 1001L)).from(app.top).done(VxTransactionHandler)
        val t = app.step("wait")
        assertTrue(t.toString(), "@button Partager ce produit" in t)
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.button }.performClick()
        val shared = chooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Découvrez Robe longue en lin !", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse(shot), shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /** The file chooser route's page asks for a file (its file input, as the WebView hands it to its client); the document picked goes to the page. */
    @Test fun uploadADocument() {
        val app = AppDriver().apply { start() }
        val page = "${AppDriver.shop.baseUrl}page/cgv"
        app.step("open srp-app://webview/file_chooser?url=$page")
        val web = webView(app.top.window.decorView)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        var picked: List<Uri>? = null
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it?.toList() }, null)
        val pick = shadowOf(app.top).nextStartedActivityForResult.intent
        assertEquals(listOf("image/png", "image/jpeg", "application/pdf"), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        shadowOf(app.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(document))
        assertEquals(listOf(document), picked)
    }
}
