package com.zalvirex.showroom

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the heart's animation runs as on a device
@Config(qualifiers = "w411dp-h1600dp") // a phone's height: the promo row sits below the sales and options
class CartJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** A new account on the shop stand-in, signed in through the app's sign-in form. */
    private fun member(name: String): AppDriver {
        val email = "$name${System.nanoTime()}@example.com"
        AppDriver.account(email)
        return AppDriver().apply { start(); signIn(email) }
    }

    /**
     * Valider, tapped again while the sheet still loads (disabled until its jobs end), then the confirmation waited for:
     * in a full run, where many classes share the machine, the stand-in answers later than one settle.
     */
    private fun validate(app: AppDriver) {
        var t = app.step("tap @validate")
        repeat(10) { if ("@snackbar_action Mon panier" !in t) t = if ("@validate Valider" in t) app.step("tap @validate") else { idle(); app.screen() } }
    }

    /**
     * A member (signed in from the home) adds each of [picks] (a product of the sale Atelier Lumen to its size),
     * reached by taps from the home, then opens the cart from the confirmation's "Mon panier".
     */
    private fun cartWith(vararg picks: Pair<String, String>): Pair<AppDriver, List<String>> {
        val app = member("cart")
        picks.forEachIndexed { i, (product, size) ->
            if (i == 0) app.product(product) else { app.step("back"); app.step("tap $product") }
            app.step("tap Ajouter au panier")
            app.step("tap $size")
            validate(app)
        }
        return app to app.step("tap Mon panier")
    }

    @Test fun seeTheCartWithItsTotal() {
        val (app, t) = cartWith("Robe longue en lin" to "S", "Chemise en coton blanc" to "M")
        assertEquals("CartActivity", app.top.javaClass.simpleName)
        assertTrue(t.contains("@cart_item_product_name Robe longue en lin") && t.contains("@cart_item_product_name Chemise en coton blanc"))
        assertTrue(t.any { it.startsWith("@cart_total 64,40") })
        app.step("tap Conditions de l'emballage cadeau") // the gift-wrap option's underlined text opens its conditions' page
        val page = app.top.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("page/giftwrap"))
    }

    @Test fun changeAQuantityThenDeleteAnItem() {
        val (app, _) = cartWith("Robe longue en lin" to "S", "Chemise en coton blanc" to "M")
        val more = app.step("tap @cart_item_plus")
        assertTrue(more.contains("@cart_item_quantity 2") && more.any { it.startsWith("@cart_total 104,30") })
        app.step("tap @cart_item_minus")
        val gone = app.step("tap @cart_item_minus")
        assertTrue(gone.none { it.contains("Robe longue en lin") } && gone.any { it.startsWith("@cart_total 24,50") })
    }

    @Test fun applyAPromoCode() {
        val (app, _) = cartWith("Robe longue en lin" to "S")
        app.step("type @promoCode FAUX")
        assertTrue(app.step("tap @promoCodeValidate").contains("@textinput_error Ce code promo n'est pas valide."))
        app.step("type @promoCode BIENVENUE10")
        val t = app.step("tap @promoCodeValidate")
        assertTrue(t.contains("@cart_item_name 10 € offerts") && t.any { it.startsWith("@cart_total 29,90") })
    }

    @Test fun chooseAnAdvantage() {
        val (app, _) = cartWith("Robe longue en lin" to "S")
        app.step("tap @myVouchersButton")
        assertTrue(app.step("tap @conditions").contains("@advantage_condition_content 10 € dès 30 € d'achat"))
        app.step("back")
        app.step("tap 10 € offerts")
        val t = app.step("tap Valider")
        assertEquals("CartActivity", app.top.javaClass.simpleName)
        assertTrue(t.contains("@cart_item_name 10 € offerts") && t.any { it.startsWith("@cart_total 29,90") })
    }

    @Test fun theCartsTimerThenItsExpiry() {
        val (app, t) = cartWith("Robe longue en lin" to "S")
        assertTrue(t.any { it.startsWith("@toolbar_counter Panier réservé encore 29 min") })
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES) // the half hour that the stand-in reserves the cart for goes by
        idle()
        assertTrue(app.screen().any { it.endsWith("Votre panier a expiré. Les articles ne sont plus réservés.") })
    }

    @Test fun anEmptiedCartHasNoTimer() {
        val (app, _) = cartWith("Robe longue en lin" to "S")
        val t = app.step("tap @cart_item_minus")
        assertTrue(t.contains("Votre panier est vide") && t.none { it.startsWith("@toolbar_counter") })
    }

    @Test fun moveAnItemToTheFavourites() {
        val (app, _) = cartWith("Robe longue en lin" to "S")
        val t = app.step("tap Déplacer dans mes favoris")
        assertTrue(t.contains("@snackbar_text Article déplacé dans vos favoris") && t.contains("Votre panier est vide"))
        assertTrue(app.step("tap @goToFavorites").contains("@brandText Robe longue en lin"))
    }

    /**
     * A member finds the marketplace lamp by the home's search, adds the first shop's offer,
     * then opens the marketplace cart from the confirmation's "Mon panier".
     */
    private fun marketplaceCart(): Pair<AppDriver, List<String>> {
        val app = member("mp")
        app.search("lampe")
        app.step("tap Lampe de bureau articulée")
        app.step("tap Ajouter au panier")
        app.step("tap Lumières & Co")
        validate(app)
        return app to app.step("tap Mon panier")
    }

    @Test fun theMarketplaceCart() {
        val (app, _) = marketplaceCart()
        idle() // the brand's own list of products draws on the next pass
        val t = app.screen()
        assertEquals("CartActivityV2", app.top.javaClass.simpleName)
        assertTrue(t.any { it.contains("Lampe de bureau articulée") } && t.any { it.contains("Lumières & Co") })
        assertTrue(t.any { it.startsWith("@cart_total 34,90") })
    }

    @Test fun aWrongPromoCodeInTheMarketplaceCart() {
        val (app, _) = marketplaceCart()
        app.step("type @promoCode FAUX")
        assertTrue(app.step("tap @promoCodeValidate").contains("@snackbar_text Ce code promo n'est pas valide."))
    }

    @Test fun theMarketplaceCartsAdvantagesThenApplyOne() {
        val (app, t) = marketplaceCart()
        assertTrue(t.none { it.endsWith("10 € offerts") })
        app.step("tap @myVouchersButton")
        assertTrue(app.step("tap @icon_view").contains("@advantage_condition_content 10 € dès 30 € d'achat"))
        app.step("back")
        app.step("tap 10 € offerts")
        val applied = app.step("tap Valider mon panier")
        assertEquals("CartActivityV2", app.top.javaClass.simpleName)
        assertTrue(applied.contains("@cart_item_name 10 € offerts") && applied.any { it.startsWith("@cart_total 24,90") })
    }

    @Test fun theMarketplaceCartsConditions() {
        val (app, _) = marketplaceCart()
        app.step("tap Infinity : la livraison offerte toute l'année, voir les conditions")
        val sheet = (app.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.zalvirex.showroom.fragments.MPInfinityConditionBottomSheet>().single()
        assertTrue(shadowOf(sheet.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl.contains("page/infinity"))
    }

    @Test fun goOnToDelivery() {
        val (app, _) = cartWith("Robe longue en lin" to "S")
        app.step("tap Valider mon panier")
        assertEquals("DeliveryActivity", app.top.javaClass.simpleName)
    }
}
