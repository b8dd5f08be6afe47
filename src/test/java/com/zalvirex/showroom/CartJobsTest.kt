package com.zalvirex.showroom

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CartRequestFactory

@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** The version name that a build writes into the merged manifest (the request headers carry it). */
    private fun versioned() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Puts products (id to size) in the stand-in's cart through the app's add-to-cart call, then opens the cart. */
    private fun cartWith(vararg lines: Pair<Long, Long>): Pair<AppDriver, List<String>> {
        versioned()
        val app = AppDriver()
        app.start()
        runBlocking { // the stand-in keeps this device's cart from test to test: empty it first
            val carts = ((RuntimeEnvironment.getApplication() as MobileApplication).appComponent as unnamed.DaggerAppComponent).cartRepositoryProvider.get()
            val held = carts.cart(emptyList()).cart?.vps.orEmpty().flatMap { it.products.orEmpty() }
            if (held.isNotEmpty()) carts.cart(held.map { mapOf("prod_id" to it.id!!, "sized_id" to it.sizes!!.id!!, "quantity" to -(it.quantity ?: 0)) })
        }
        lines.forEach { (prod, size) ->
            CartRequestFactory.addItems(RuntimeEnvironment.getApplication(), listOf(mapOf("prod_id" to prod, "sized_id" to size, "quantity" to 1, "type" to 1)), 0)
            idle()
        }
        return app to app.step("open srp-app://cart")
    }

    @Test fun seeTheCartWithItsTotal() {
        val (app, t) = cartWith(100101L to 1001011L, 100103L to 1001031L)
        assertEquals("CartActivity", app.top.javaClass.simpleName)
        assertTrue(t.contains("@cart_item_product_name Robe longue en lin") && t.contains("@cart_item_product_name Chemise en coton blanc"))
        assertTrue(t.any { it.startsWith("@cart_total 64,40") })
    }

    @Test fun changeAQuantityThenDeleteAnItem() {
        val (app, _) = cartWith(100101L to 1001011L, 100103L to 1001031L)
        val more = app.step("tap @cart_item_plus")
        assertTrue(more.contains("@cart_item_quantity 2") && more.any { it.startsWith("@cart_total 104,30") })
        app.step("tap @cart_item_minus")
        val gone = app.step("tap @cart_item_minus")
        assertTrue(gone.none { it.contains("Robe longue en lin") } && gone.any { it.startsWith("@cart_total 24,50") })
    }

    @Test fun theEmptyCart() {
        val (_, t) = cartWith()
        assertTrue(t.contains("Votre panier est vide"))
    }

    @Test fun goOnToDelivery() {
        val (app, _) = cartWith(100102L to 1001021L)
        app.step("tap Valider mon panier")
        assertEquals("DeliveryActivity", app.top.javaClass.simpleName)
    }
}
