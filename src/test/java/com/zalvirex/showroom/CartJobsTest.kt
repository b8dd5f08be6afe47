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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.CartRequestFactory

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a phone's height: the promo row sits below the sales and options
class CartJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Puts products (id to size) in the stand-in's cart through the app's add-to-cart call, then opens the cart. */
    private fun cartWith(vararg lines: Pair<Long, Long>): Pair<AppDriver, List<String>> {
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

    @Test fun applyAPromoCode() {
        val (app, _) = cartWith(100101L to 1001011L)
        app.step("type @promoCode BIENVENUE10")
        val t = app.step("tap @promoCodeValidate")
        assertTrue(t.contains("@cart_item_name 10 € offerts") && t.any { it.startsWith("@cart_total 29,90") })
    }

    @Test fun theCartsTimerThenItsExpiry() {
        val (app, t) = cartWith(100102L to 1001021L)
        assertTrue(t.any { it.startsWith("@toolbar_counter Panier réservé encore 29 min") })
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES) // the half hour that the stand-in reserves the cart for goes by
        idle()
        assertTrue(app.screen().any { it.endsWith("Votre panier a expiré. Les articles ne sont plus réservés.") })
    }

    /**
     * The marketplace cart is a member's (its load reads the member): an account made on the stand-in logs in
     * through the app, puts one marketplace offer in its cart, then opens that cart.
     */
    private fun marketplaceCart(): Pair<AppDriver, List<String>> {
        val app = AppDriver()
        app.start()
        val email = "mp${System.nanoTime()}@example.com"
        AppDriver.account(email)
        runBlocking {
            val component = (RuntimeEnvironment.getApplication() as MobileApplication).appComponent as unnamed.DaggerAppComponent
            component.clientRepositoryProvider.get().login(email, "secret1")
            val market = component.marketplaceRepositoryProvider.get()
            market.cart(mapOf("product" to mapOf("product_id" to "MP-7001", "offer_id" to "OF-70011", "quantity" to 1)))
        }
        return app to app.step("open srp-app://marketplace/cart")
    }

    @Test fun theMarketplaceCart() {
        val (app, _) = marketplaceCart()
        idle() // the brand's own list of products draws on the next pass
        val t = app.screen()
        assertEquals("CartActivityV2", app.top.javaClass.simpleName)
        assertTrue(t.any { it.contains("Lampe de bureau articulée") } && t.any { it.contains("Lumières & Co") })
    }

    @Test fun theMarketplaceCartsAdvantagesThenApplyOne() {
        val (app, t) = marketplaceCart()
        assertTrue(t.none { it.endsWith("10 € offerts") })
        app.step("tap @myVouchersButton")
        app.step("tap 10 € offerts")
        val applied = app.step("tap Valider mon panier")
        assertEquals("CartActivityV2", app.top.javaClass.simpleName)
        assertTrue(applied.contains("@cart_item_name 10 € offerts"))
    }

    @Test fun theMarketplaceCartsConditions() {
        val (app, _) = marketplaceCart()
        app.step("tap Infinity : la livraison offerte toute l'année, voir les conditions")
        val sheet = (app.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.zalvirex.showroom.fragments.MPInfinityConditionBottomSheet>().single()
        assertTrue(shadowOf(sheet.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl.contains("page/infinity"))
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
