package com.zalvirex.showroom

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun post(path: String, body: String, token: String? = null): String? =
        (URL(AppDriver.shop.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); token?.let { setRequestProperty("token", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes() }
            getHeaderField("token")
        }

    /** A member signed up on the shop (the sign-up screens are another issue's), with a home address and a dress in the cart. */
    private fun member(address: Boolean = true, cart: Boolean = true): AppDriver {
        val app = AppDriver(); app.start()
        val token = post("client.svc/login", """{"email":"m${UUID.randomUUID()}@test.fr","password":"secret1","register":true,"prenom":"Camille","nom":"Martin"}""")
        unnamed.putString("token", token)
        if (address) post("client.svc/setAddress2", """{"adrname":"Camille","adrlastname":"Martin","adrshipping":"10 rue de la République","adrzip":"69002","adrcity":"Lyon","adrcountry":250}""", token)
        if (cart) post("cart.svc/cart", """{"updates":[{"type":1,"prod_id":100101,"sized_id":1001011,"quantity":1}]}""", token)
        return app
    }

    @Test fun seeTheAddresses() {
        val app = member(cart = false)
        val t = app.step("open srp-app://account/addresses")
        assertTrue(t.toString(), t.any { "République" in it })
    }

    /** The geo search fills the form; without the other required fields the address is refused. */
    @Test fun geoSearchFillsTheAddressAndAnIncompleteOneIsRefused() {
        val app = member(address = false, cart = false)
        app.step("open srp-app://account/addresses")
        app.step("tap @addButton")
        app.step("type @addressGeo rue de la République")
        val form = app.step("tap 10 rue de la République")
        assertTrue(form.toString(), form.containsAll(listOf("10 rue de la République", "69002", "Lyon")))
        val t = app.step("tap @addressValidateBtn")
        assertTrue(t.toString(), t.any { "remplir tous les champs obligatoires" in it })
    }

    @Test fun chooseADeliveryMode() {
        val app = member()
        app.step("open srp-app://delivery")
        val t = app.step("tap Livraison express")
        assertTrue(t.toString(), t.any { "Chronopost" in it })
    }
}
