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
import android.os.Looper
import android.widget.DatePicker
import com.cybevel.vortex.exposed.Vortex
import com.google.firebase.messaging.RemoteMessage
import com.zalvirex.showroom.services.SrpFirebaseMessagingService
import org.robolectric.Robolectric
import unnamed.VxTransactionHandler
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppDriver.servers()

        /** The app started, then a new member signed up through the app's own client repository. */
        fun member(): AppDriver {
            val app = AppDriver(); app.start()
            val context = RuntimeEnvironment.getApplication()
            val component = (context as MobileApplication).appComponent as AppComponent
            runBlocking {
                component.clientRepositoryProvider.get().register("${UUID.randomUUID()}@exemple.fr", "secret1", "Durand", "Léa",
                    null, 2, null, false)
            }
            return app
        }
    }

    /** From the home: the Compte tab, then one of its rows. */
    private fun AppDriver.row(title: String): List<String> { step("tap Compte"); return step("tap $title") }

    /** The personal information screen, from the Compte tab's "Mes informations". */
    private fun AppDriver.personalInformation(): List<String> { row("Mes informations"); return step("tap Informations personnelles") }

    @Test fun seeTheAccount() {
        val app = member()
        val t = app.row("Mes informations")
        assertTrue(t.toString(), "@name Informations personnelles" in t && "@name Mes adresses" in t)
        assertTrue(app.step("tap Informations personnelles").contains("@lastName Durand"))
    }

    @Test fun editPersonalInformation() {
        val app = member()
        assertTrue(app.personalInformation().contains("@firstName Léa"))
        app.step("type @firstName Zoé")
        app.step("tap @submitButton")
        assertTrue(AppDriver().run { start(); personalInformation() }.contains("@firstName Zoé"))
    }

    @Test fun seeTheAdvantages() {
        val t = member().row("Mes avantages")
        assertTrue(t.toString(), t.any { it.startsWith("@title 10") } && "2 avantages disponibles" in t)
    }

    /** An advantage's link inside the app (its fragment needs the current screen) shows its message, the device turned meanwhile. */
    @Test fun anAdvantageLinkShowsItsMessage() {
        val app = member()
        Vortex.get("srp-app://account/advantages/add?code=ETE5").from(app.top).done(VxTransactionHandler)
        app.top.recreate()
        val t = app.step("wait")
        assertTrue(t.toString(), "@message_text 5 € sans minimum" in t)
    }

    /** On its first opening the screen shows the member's code, the labels and the buttons' words. */
    @Test fun seeTheSponsorship() {
        val app = member()
        val t = app.row("Parrainage")
        val code = runBlocking { ((RuntimeEnvironment.getApplication() as MobileApplication).appComponent as AppComponent)
            .clientRepositoryProvider.get().getSponsorshipsFromPolicy(com.cybevel.core.common.CachePolicy(true), null) }.code!!
        assertTrue(t.toString(), code in t && "@copy_button Copier le code" in t && "@share Inviter mes proches" in t &&
            "@sponsorship_gift_description Votre filleul reçoit 5 € de bons d'achat" in t)
    }

    private fun shownFragment(app: AppDriver) =
        (app.top as com.zalvirex.showroom.activity.ProfileActivity).navHostFragment.childFragmentManager.fragments.last()

    @Test fun seeTheNotificationSettings() {
        val app = member()
        val t = app.row("Préférences de notification")
        assertTrue(shownFragment(app) is com.zalvirex.showroom.fragments.NotificationSettingsFragment)
        assertTrue(t.toString(), "@title Mes notifications" in t && "@optinSwitch Newsletter" in t && "@optinSwitch SMS" in t)
    }

    /** Pushes handed to the app's messaging service are listed in the centre (Compte > Notifications); a tap on one opens its link. */
    @Test fun seeTheNotificationsCentre() {
        val app = member()
        val service = Robolectric.setupService(SrpFirebaseMessagingService::class.java)
        listOf("push-1" to "Soldes", "push-2" to "Nouveautés").forEach { (id, title) ->
            service.onMessageReceived(RemoteMessage.Builder("boutique@fcm.googleapis.com").addData("message",
                """{"aps":{"title":"$title","alert":"-50 % sur les sacs","other":{"FA":{"i":"$id","dlu":"srp-app://account/orders"}}}}""").build())
        }
        app.step("tap Compte")
        val t = app.step("tap Notifications")
        assertTrue(shownFragment(app) is com.zalvirex.showroom.fragments.NotificationsCenterFragment)
        assertTrue(t.toString(), "@title Soldes" in t && "@title Nouveautés" in t && "@description -50 % sur les sacs" in t)
        val opened = app.step("tap Soldes")
        assertTrue(opened.toString(), opened.any { it.startsWith("@navigation_bar_item_large_label_view Commandes") })
    }

    /** The birthday sheet comes from a link inside the app (a dialog needs the current screen); no tap opens it. */
    @Test fun editTheBirthday() {
        val app = member()
        app.row("Mes informations")
        Vortex.get("srp-app://account/birthday").from(app.top).done(VxTransactionHandler)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertTrue(app.screen().toString(), "@firstText Votre date d'anniversaire" in app.screen())
        app.step("tap @actionButton")
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.birthdayPicker)!!.updateDate(1990, 4, 12)
        app.step("tap @confirmButton")
        val t = app.step("tap Informations personnelles")
        assertTrue(t.toString(), t.any { it.startsWith("@birthdate") && "1990" in it })
    }

    /** The personal information's button leads to the password change. */
    @Test fun changeThePasswordAWrongOneRefused() {
        val app = member()
        app.personalInformation()
        app.step("tap Modifier mon mot de passe")
        app.step("type @oldPassword mauvais1")
        app.step("type @newPassword secret2")
        app.step("type @newPassword2 secret2")
        val refused = app.step("tap @buttonSave")
        assertTrue(refused.toString(), refused.any { "mot de passe" in it.lowercase() })
        app.step("type @oldPassword secret1")
        val done = app.step("tap @buttonSave")
        assertTrue(done.toString(), done.any { "modifié" in it })
    }

    /** A member with an order placed on the stand-in through the cart service (address, cart, confirm), as the delivery job's steps place one. */
    private fun order(): AppDriver {
        val app = member()
        val token = unnamed.getString("token")
        fun post(path: String, body: String) = (URL(AppDriver.shop.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); setRequestProperty("token", token)
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        post("client.svc/setAddress2", """{"adrname":"Léa","adrlastname":"Durand","adrshipping":"10 rue de la République","adrzip":"69002","adrcity":"Lyon","adrcountry":250}""")
        post("cart.svc/cart", """{"updates":[{"type":1,"prod_id":300101,"sized_id":3001011,"quantity":1}]}""")
        post("cart.svc/confirm", """{"address_id":1,"delivery_ids":[1]}""")
        return app
    }

    @Test fun seeTheOrders() {
        val t = order().row("Mes commandes")
        assertTrue(t.toString(), t.any { it.startsWith("@order_title Numéro de commande : 7000") } && "Commande validée" in t &&
            t.any { it.startsWith("@order_total") && "83,90" in it && it.count { c -> c == '€' } == 1 })
    }

    /** No screen leads to a warranty (the code has no order detail): its routes are opened with the warranty the order holds. */
    @Test fun seeAWarrantyAndItsDetail() {
        val app = order()
        val component = (RuntimeEnvironment.getApplication() as MobileApplication).appComponent as AppComponent
        val product = runBlocking { component.clientRepositoryProvider.get().orders() }.orders!!.first().products!!.first()
        unnamed.TransientStore.put("com.zalvirex.showroom.EXTRA_WARRANTY", unnamed.WarrantyViewModel(product.warranty!!))
        val t = app.step("open srp-app://account/warranties")
        assertTrue(t.toString(), app.top is com.zalvirex.showroom.activity.menu.MyWarrantiesActivity && "@durationText 2 ans" in t)
        app.top.recreate() // the device turns: the screen keeps its warranty
        val turned = app.step("wait")
        assertTrue(turned.toString(), app.top is com.zalvirex.showroom.activity.menu.MyWarrantiesActivity && "@durationText 2 ans" in turned)
        unnamed.TransientStore.put("com.zalvirex.showroom.EXTRA_WARRANTY", unnamed.WarrantyViewModel(product.warranty!!))
        val d = app.step("open srp-app://catalog/warranty")
        assertTrue(d.toString(), app.top is com.zalvirex.showroom.activity.WarrantyDetailActivity && d.any { "Pièces et main d'œuvre" in it })
        app.top.recreate()
        val turnedDetail = app.step("wait")
        assertTrue(turnedDetail.toString(), app.top is com.zalvirex.showroom.activity.WarrantyDetailActivity && turnedDetail.any { "Pièces et main d'œuvre" in it })
    }

    @Test fun seeHelpAndTheLegalPages() {
        val app = member()
        app.row("Aide et contact")
        assertTrue(app.top.toString(), app.top is com.zalvirex.showroom.activity.WebViewActivity)
        app.step("back")
        assertTrue(app.row("Conditions générales").contains("@tv_help Conditions générales de vente"))
        app.step("back")
        assertTrue(app.row("Mentions légales").contains("@version Version 1.0"))
    }
}
