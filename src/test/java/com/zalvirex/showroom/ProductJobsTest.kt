package com.zalvirex.showroom

import android.os.Looper
import android.widget.CheckBox
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telsalio.androidsdk.trustbadge.b
import com.zalvirex.showroom.activity.MPProductActivity
import com.zalvirex.showroom.activity.RatingActivity
import com.zalvirex.showroom.activity.SlideshowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RatingItem
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** The app started, logged in through the authentication screen with an account made on the shop stand-in. */
    private fun member(email: String): AppDriver {
        AppDriver.account(email)
        val app = started()
        app.signIn(email)
        return app
    }

    private fun started(): AppDriver {
        val app = AppDriver()
        app.start()
        return app
    }

    /** The product reached by taps from the home: Catégories, MODE, its sale, then its name in the sale's list. */
    private fun product(name: String, sale: String = "Atelier Lumen", app: AppDriver = started()): Pair<AppDriver, List<String>> =
        app to app.product(name, sale)

    /** The user scrolls the sheet down to its lower sections; returns what then shows. */
    private fun scrollDown(app: AppDriver): List<String> {
        app.top.findViewById<RecyclerView>(R.id.recyclerView)!!.scrollBy(0, 2000)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        return app.screen()
    }

    @Test fun openAProduct() {
        val (app, t) = product("Robe longue en lin")
        assertTrue(app.top.javaClass.simpleName, t.contains("@productName Robe longue en lin") && t.any { it.startsWith("@priceText 39,90") })
    }

    @Test fun addASizeAndQuantityToTheCart() {
        val (app, _) = product("Robe longue en lin")
        app.step("tap Ajouter au panier")
        app.step("tap M")
        assertTrue(app.step("tap @plus").contains("@quantity 2"))
        assertTrue(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }

    @Test fun aSizeOutOfStockIsNotAdded() {
        val (app, _) = product("Robe longue en lin")
        app.step("tap Ajouter au panier")
        app.step("tap L") // the size's row takes no tap
        assertFalse(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }

    @Test fun seeItsRecommendedProducts() {
        val (app, _) = product("Robe longue en lin")
        val t = scrollDown(app)
        assertTrue(t.contains("@name Robe courte fleurie") && !t.contains("@name Robe longue en lin"))
    }

    @Test fun openTheSlideshow() {
        val (app, _) = product("Robe longue en lin")
        app.step("tap @imageView")
        assertEquals(SlideshowActivity::class.java, app.top.javaClass)
        assertEquals(1, (app.top.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewPager2).adapter?.itemCount)
    }

    @Test fun addAMarketplaceProduct() {
        // A member's search from the home, then the result.
        val app = member("nina.lampe@example.com")
        app.search("lampe")
        val t = app.step("tap Lampe de bureau articulée")
        assertTrue(app.top.javaClass.simpleName, app.top is MPProductActivity && t.contains("@productName Lampe de bureau articulée") && t.none { it.startsWith("@errorText") })
        app.step("tap Ajouter au panier")
        assertTrue(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }

    @Test fun markItFavourite() {
        val app = member("zoe@example.com")
        product("Baskets en cuir blanc", "Pas de Géant", app)
        assertTrue(app.step("tap @favoriteButton").contains("@snackbar_text Produit ajouté à vos favoris"))
        app.step("back")
        app.step("tap Baskets en cuir blanc")
        assertTrue(app.top.findViewById<CheckBox>(R.id.favoriteButton)?.isChecked == true)
    }

    @Test fun readItsReviews() {
        b.addReview("100102", RatingItem("Très belle robe, tissu léger", 5, Date()))
        b.addReview("100102", RatingItem("Taille un peu grand", 4, Date()))
        val (app, _) = product("Robe courte fleurie")
        scrollDown(app)
        val t = app.step("tap 2 avis")
        assertTrue(app.top is RatingActivity && t.contains("@titleText Détail des 2 avis") && t.any { it.contains("Très belle robe, tissu léger") })
    }
}
