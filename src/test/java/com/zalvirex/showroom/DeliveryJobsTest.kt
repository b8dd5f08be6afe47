package com.zalvirex.showroom

import android.view.View
import com.zalvirex.showroom.activity.DeliveryActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the address card and the delivery options one under another
class DeliveryJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private lateinit var token: String

    private fun post(path: String, body: String, token: String? = null): String =
        (URL(AppDriver.shop.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); token?.let { setRequestProperty("token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }

    /** A member signed up on the shop and signed in through the form, with a home address and a dress in the cart. */
    private fun member(address: Boolean = true, cart: Boolean = true): AppDriver {
        val email = "m${UUID.randomUUID()}@test.fr"
        token = AppDriver.account(email)
        if (address) post("client.svc/setAddress2", """{"adrname":"Maison","adrsurname":"Camille","adrlastname":"Martin","adrshipping":"10 rue de la République","adrzip":"69002","adrcity":"Lyon","adrcountry":250,"adrphone":"0612345678","adrtype":true}""", token)
        if (cart) post("cart.svc/cart", """{"updates":[{"type":1,"prod_id":100101,"sized_id":1001011,"quantity":1}]}""", token)
        return AppDriver().apply { start(); signIn(email) }
    }

    /** The delivery screen as a member reaches it: the cart from a sale's toolbar (the home has no way to it), then its button. */
    private fun delivery(app: AppDriver): List<String> {
        app.sale("Atelier Lumen")
        app.step("tap @cartIcon")
        return app.step("tap Valider mon panier")
    }

    /** The addresses from the account tab. */
    private fun addresses(app: AppDriver): List<String> {
        app.step("tap Compte")
        app.step("tap Mes informations")
        return app.step("tap Mes adresses")
    }

    /** A member without address adds one: the geo search's result fills the form. */
    private fun addressFromTheGeoSearch(): Pair<AppDriver, List<String>> {
        val app = member(address = false, cart = false)
        addresses(app)
        app.step("tap @addButton")
        app.step("type @addressGeo rue de la République")
        return app to app.step("tap 10 rue de la République")
    }

    private fun fill(app: AppDriver, vararg fields: Pair<String, String>) = fields.forEach { (id, text) -> app.step("type @$id $text") }

    @Test fun seeTheAddresses() {
        val app = member(cart = false)
        val t = addresses(app)
        assertTrue(t.toString(), t.any { "République" in it })
    }

    /** The geo search fills the form; without the other required fields the address is refused. */
    @Test fun geoSearchFillsTheAddressAndAnIncompleteOneIsRefused() {
        val (app, form) = addressFromTheGeoSearch()
        assertTrue(form.toString(), form.containsAll(listOf("@addressAddress 10 rue de la République", "@addressZipCode 69002", "@addressCity Lyon")))
        val t = app.step("tap @addressValidateBtn")
        assertTrue(t.toString(), t.any { "remplir tous les champs obligatoires" in it })
    }

    /** A member without address who validates the cart gives one in the new address's form (their name filled in), then delivery shows it on its card. */
    @Test fun aFirstAddressFromTheDeliveryScreen() {
        val app = member(address = false)
        val form = delivery(app)
        assertTrue(form.toString(), form.containsAll(listOf("@toolbarTitle Nouvelle adresse", "@addressFirstName Alice", "@addressLastName Martin", "@addressCountry France")))
        fill(app, "addressName" to "Maison", "addressPhone" to "0612345678", "addressAddress" to "10 rue de la République", "addressZipCode" to "69002", "addressCity" to "Lyon")
        val t = app.step("tap @addressValidateBtn")
        assertTrue(t.toString(), t.containsAll(listOf("@titleText Maison", "@subtitleText Alice Martin", "Livraison à domicile")))
        assertTrue(t.toString(), t.any { it.startsWith("@descriptionText 10 rue de la République") })
    }

    @Test fun theAddressCardOpensTheAddresses() {
        val app = member()
        delivery(app)
        val t = app.step("tap Changer d'adresse")
        assertTrue(t.toString(), t.contains("@rowAddressChoose Choisir cette adresse"))
    }

    @Test fun backFromTheRelayMapAndFromTheAddressSearch() {
        val app = member()
        addresses(app)
        app.step("tap @addButton")
        assertTrue(app.step("back").contains("@title Mes adresses"))
        app.step("back"); app.step("back") // the home, through Mes informations
        delivery(app)
        app.step("tap Livraison en point relais")
        app.step("tap @map")
        val sheet = app.step("tap Changer d'adresse") // the map's own address sheet
        assertTrue(sheet.toString(), sheet.containsAll(listOf("@rowAddressChoose Choisir cette adresse", "@actionButton Ajouter une adresse")))
        assertTrue("@toolbarTitle Nouvelle adresse" in app.step("tap Ajouter une adresse"))
        app.step("back")
        val t = app.step("back")
        assertTrue(t.toString(), app.top is DeliveryActivity && t.contains("@titleText Tabac de la Gare"))
    }

    @Test fun chooseADeliveryMode() {
        val app = member()
        delivery(app)
        val t = app.step("tap Livraison express")
        assertTrue(t.toString(), t.any { "Chronopost" in it } && t.any { "Remise contre signature" in it })
    }

    @Test fun pickARelayPointFromTheList() {
        val app = member()
        delivery(app)
        app.step("tap Livraison en point relais")
        val t = app.step("tap Tabac de la Gare")
        assertTrue(t.toString(), t.any { it.startsWith("@price 2,90") })
    }

    @Test fun seeTheSummaryAndConfirmMakesAnOrder() {
        val app = member()
        delivery(app)
        app.step("tap Livraison à domicile")
        app.step("tap Colissimo")
        val summary = app.step("tap Valider")
        assertTrue(summary.toString(), summary.any { it.startsWith("@delivery_summary_info") })
        app.step("tap Confirmer la commande")
        val orders = post("client.svc/orders", "{}", token)
        assertTrue(orders, "Robe" in orders)
    }

    /** Edited from the list, then twice from the delivery card (its Modifier, then its pencil): the name stays as typed. */
    @Test fun editAnAddress() {
        val app = member()
        addresses(app)
        app.step("tap @rowAddressEdit")
        app.step("type @addressCity Villeurbanne")
        val t = app.step("tap @addressValidateBtn")
        assertTrue(t.toString(), t.any { "Villeurbanne" in it })
        app.step("back"); app.step("back") // the home, through Mes informations
        delivery(app)
        assertTrue("@addressName Maison" in app.step("tap Modifier"))
        val card = app.step("tap @addressValidateBtn")
        assertTrue(card.toString(), "@titleText Maison" in card)
        assertTrue("@addressName Maison" in app.step("tap @clearIcon"))
        assertTrue(post("client.svc/setAddress2", "{}", token).contains("\"adrtype\":true")) // the address keeps its type
    }

    /** The second address's pencil: its form shows and saves that address. */
    @Test fun editTheSecondAddress() {
        val app = member(cart = false)
        post("client.svc/setAddress2", """{"adrname":"Bureau","adrsurname":"Paul","adrlastname":"Durand","adrshipping":"5 avenue des Champs-Élysées","adrzip":"75008","adrcity":"Paris","adrcountry":250,"adrphone":"0687654321"}""", token)
        addresses(app)
        val form = app.step("tap @rowAddressEdit#2")
        assertTrue(form.toString(), form.containsAll(listOf("@addressName Bureau", "@addressFirstName Paul", "@addressCity Paris")))
        app.step("type @addressCity Neuilly")
        val t = app.step("tap @addressValidateBtn")
        assertTrue(t.toString(), t.any { "Neuilly" in it } && t.any { "Lyon" in it })
    }

    /** An address added, then another edited in the same visit: the form shows the edited one. */
    @Test fun editRightAfterAddingAnAddress() {
        val app = member(cart = false)
        addresses(app)
        app.step("tap @addButton")
        app.step("type @addressGeo avenue des Champs")
        app.step("tap 5 avenue des Champs-Élysées")
        fill(app, "addressName" to "Bureau", "addressPhone" to "0687654321", "addressFirstName" to "Paul", "addressLastName" to "Durand")
        app.step("tap @addressValidateBtn")
        val form = app.step("tap @rowAddressEdit")
        assertTrue(form.toString(), form.containsAll(listOf("@addressName Maison", "@addressCity Lyon")))
    }

    @Test fun deleteAnAddress() {
        val app = member(cart = false)
        addresses(app)
        app.step("tap @rowAddressDelete")
        val t = app.step("tap Valider")
        assertTrue(t.toString(), t.none { "République" in it })
    }

    @Test fun pickACountry() {
        val (app, _) = addressFromTheGeoSearch()
        app.step("tap France")
        app.step("tap Belgique")
        val t = app.step("tap @countryValidateBtn")
        assertTrue(t.toString(), "@addressCountry Belgique" in t)
    }

    /** On the map, a finger taps a relay's marker: the relay shown by that tap is chosen. */
    @Test fun pickARelayPointFromTheMap() {
        val app = member()
        delivery(app)
        app.step("tap Livraison en point relais")
        app.step("tap @map")
        app.step("marker Librairie du Parc")
        app.step("tap @mapChooseBtn")
        val orders = post("client.svc/orders", "{}", token)
        assertTrue(orders, "Librairie du Parc" in orders)
    }

    /**
     * Changer d'adresse raises the sheet wholly onto the screen; a tap on the second address makes it the delivery's.
     * Its "Ajouter une adresse" opens the form, whose address becomes the delivery's; the sheet then chooses the first again.
     */
    @Test fun chooseAnotherAddressFromTheSheet() {
        val app = member()
        post("client.svc/setAddress2", """{"adrname":"Bureau","adrsurname":"Paul","adrlastname":"Durand","adrshipping":"5 avenue des Champs-Élysées","adrzip":"75008","adrcity":"Paris","adrcountry":250,"adrphone":"0687654321"}""", token)
        delivery(app)
        app.step("tap Changer d'adresse")
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val top = IntArray(2).also { sheet.getLocationOnScreen(it) }[1]
        assertTrue("$top + ${sheet.height}", top + sheet.height <= sheet.rootView.height)
        val t = app.step("tap @rowAddressChoose#2")
        assertTrue(t.toString(), "@titleText Bureau" in t)
        app.step("tap Changer d'adresse")
        app.step("tap Ajouter une adresse")
        fill(app, "addressName" to "Atelier", "addressPhone" to "0611223344", "addressAddress" to "3 quai Saint-Vincent", "addressZipCode" to "69001", "addressCity" to "Lyon")
        val added = app.step("tap @addressValidateBtn")
        assertTrue(added.toString(), added.containsAll(listOf("@snackbar_text Adresse ajoutée", "@titleText Atelier")))
        app.step("tap Changer d'adresse")
        assertTrue("@titleText Maison" in app.step("tap @rowAddressChoose"))
    }
}
