package com.zalvirex.showroom

import android.os.Looper
import com.zalvirex.showroom.activity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DaggerAppComponent

@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** A new account on the shop stand-in, signed in through the authentication screen. */
    private fun signedIn(email: String): AppDriver {
        AppDriver.account(email)
        val app = AppDriver()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "13.18.0"
        app.start()
        app.signIn(email)
        assertEquals(HomeActivity::class.java, app.top.javaClass)
        return app
    }

    /**
     * Marks favourites as the sale and product screens do: the app's catalogue repository reads the
     * sale and products from the stand-in and stores them ([expired]: a favourite whose expiration passed).
     */
    private fun favourites(saleId: Long?, vararg productIds: String, expired: String? = null) {
        val repository = ((RuntimeEnvironment.getApplication() as MobileApplication).appComponent as DaggerAppComponent)
            .catalogRepositoryProvider.get()
        val job = GlobalScope.async(Dispatchers.IO) {
            saleId?.let { repository.addFavorite(repository.getSale(it)!!) }
            (productIds.toList() + listOfNotNull(expired)).forEach { id ->
                val products = repository.getProducts(id)
                val product = products.products!!.first()
                if (id == expired) product.expiration = 1L
                repository.addProductFavorite(product, products.sale)
            }
        }
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        job.getCompletionExceptionOrNull()?.let { throw it }
    }

    @Test fun listFavouriteSalesAndProducts() {
        val app = signedIn("fav.list@example.com")
        favourites(1001, "100101")
        assertTrue(app.step("tap Favoris").contains("@brandText Robe longue en lin"))
        assertTrue(app.step("tap Ventes").contains("@saleName Atelier Lumen"))
    }

    @Test fun removeAFavouriteProduct() {
        val app = signedIn("fav.remove@example.com")
        favourites(null, "100101", "100102")
        assertTrue(app.step("tap Favoris").contains("@brandText Robe courte fleurie"))
        app.step("tap @favoriteButton")
        val t = app.step("tap Valider")
        assertTrue(t.contains("@brandText Robe longue en lin") && !t.contains("@brandText Robe courte fleurie"))
    }

    @Test fun expiredFavouritesAreCleared() {
        val app = signedIn("fav.clear@example.com")
        favourites(null, "100101", expired = "100102")
        val t = app.step("tap Favoris")
        assertTrue(t.contains("@brandText Robe longue en lin"))
        assertFalse(t.contains("@brandText Robe courte fleurie"))
    }

    @Test fun noFavouritesShowTheEmptyState() {
        val app = signedIn("fav.empty@example.com")
        assertTrue(app.step("tap Favoris").contains("@textView14 Vous n'avez aucun produit favori"))
        assertTrue(app.step("tap Ventes").contains("@emptyText Vous n'avez aucune vente favorite"))
    }
}
