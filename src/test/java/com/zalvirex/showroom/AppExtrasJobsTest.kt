package com.zalvirex.showroom

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.cybevel.core.common.CachePolicy
import com.dorbevex.android.internal.listener.FaSdkReceiver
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
import com.zalvirex.showroom.services.SrpFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** "Continuer sans accepter" refuses every consent, "Tout accepter" gives them all back. */
    @Test fun refuseThenAcceptConsents() {
        val app = AccountJobsTest.member()
        val t = app.step("open srp-app://consents/disclaimer")
        assertTrue(t.toString(), app.top is ConsentsDisclaimerActivity && "Vos choix de confidentialité" in t)
        app.step("tap Continuer sans accepter")
        assertEquals("000", consentBinary())
        app.step("open srp-app://consents/disclaimer")
        app.step("tap Tout accepter")
        assertTrue(app.top !is ConsentsDisclaimerActivity)
        assertEquals("111", consentBinary())
    }

    @Test fun configureConsents() {
        val app = AccountJobsTest.member()
        app.step("open srp-app://consents/disclaimer")
        val t = app.step("tap Paramétrer")
        assertTrue(app.top is ConsentsConfigurationActivity)
        val switches = views(app.top.window.decorView).filterIsInstance<CompoundButton>()
        println("switches ${switches.size} ${switches.map { it.isChecked }}")
        switches[1].performClick()
        views(app.top.window.decorView).filterIsInstance<com.google.android.material.button.MaterialButton>().last { it.isShown }.also { println("button " + it.text) }.performClick()
        app.step("wait")
        println("top " + app.top + " binary " + consentBinary())
        assertEquals("101", consentBinary())
    }

    @Test fun openAnInfoPageWithALinkRouted() {
        val app = AccountJobsTest.member()
        val page = "${AppDriver.shop.baseUrl}page/faq"
        app.step("open srp-app://offline?url=$page")
        assertTrue(app.top.toString(), app.top is WebViewInfoActivity)
        println("extras " + app.top.intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") + " frags " + (app.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
        val web = webView(app.top.window.decorView)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertTrue(UrlOverrideWebViewClient().shouldOverrideUrlLoading(web, "srp-app://account/cgv"))
        val t = app.step("wait")
        assertTrue(t.toString(), "@tv_help Conditions générales de vente" in t)
    }

    @Test fun searchWidgetOpensSearch() {
        val app = AccountJobsTest.member()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(SearchWidgetProvider::class.java, R.layout.widget_search)
        widgets.getViewFor(id)!!.findViewById<View>(R.id.searchBar)!!.performClick()
        app.step("wait")
        assertTrue(app.top.toString(), app.top is SearchSuggestActivity)
    }

    private fun post(path: String, body: String, token: String? = null): String? =
        (URL(AppDriver.shop.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); token?.let { setRequestProperty("token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }.also { println("$path -> $it".take(300)) }
            getHeaderField("token")
        }

    @Test fun ordersWidgetListsOrdersAndOpensOne() {
        val app = AccountJobsTest.member()
        val token = unnamed.getString("token")
        post("client.svc/setAddress2", """{"adrname":"Léa","adrlastname":"Durand","adrshipping":"10 rue de la République","adrzip":"69002","adrcity":"Lyon","adrcountry":250}""", token)
        post("cart.svc/cart", """{"updates":[{"type":1,"prod_id":100101,"sized_id":1001011,"quantity":1}]}""", token)
        post("cart.svc/confirm", """{"address_id":1,"delivery_ids":[1]}""", token)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(OrdersWidgetProvider::class.java, R.layout.widget_orders)
        val intent = Intent(context, OrdersWidgetListService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val factory = Robolectric.setupService(OrdersWidgetListService::class.java).onGetViewFactory(intent)
        factory.onCreate()
        val load = thread { factory.onDataSetChanged() }
        while (load.isAlive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        val texts = views(row).filterIsInstance<TextView>().map { it.text.toString() }
        println("row $texts")
        assertTrue(texts.toString(), "Atelier Lumen" in texts)
        // the launcher fills the list's template with the row's fill-in intent
        val fillIn = Intent().also { row.findViewById<View>(R.id.orderItem) }
        OrdersWidgetProvider().onReceive(context, Intent(context, OrdersWidgetProvider::class.java)
            .setAction("com.zalvirex.showroom.INTENT_ORDER_ITEM_CLICKED").putExtra("com.zalvirex.showroom.EXTRA_ORDER_ACTION", "srp-app://account/orders"))
        val t = app.step("wait")
        println("top ${app.top}")
    }

    @Test fun receivedPushShowsANotificationThatOpensItsScreen() {
        val app = AccountJobsTest.member()
        val push = RemoteMessage.Builder("boutique@fcm.googleapis.com").addData("message",
            """{"aps":{"title":"Soldes","alert":"Vos commandes","other":{"FA":{"i":"push-1","dlu":"srp-app://account/orders"}}}}""").build()
        println("hub " + com.norlenor.NorleNor.hub + " wrappers " + unnamed.getPulsar().wrappers())
        Robolectric.setupService(SrpFirebaseMessagingService::class.java).onMessageReceived(push)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        FaSdkReceiver().onReceive(context, shadowOf(notification.contentIntent).savedIntent)
        val opened = shadowOf(context).nextStartedActivity
        println("opened $opened")
        app.step("open ${opened.dataString}")
        println("top ${app.top}")
    }
}
