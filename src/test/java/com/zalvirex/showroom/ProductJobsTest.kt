package com.zalvirex.showroom

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** The app started (with the build's version name, which the manifest doesn't carry and every request sends), then the product's route. */
    private fun product(id: Any): Pair<AppDriver, List<String>> {
        val app = AppDriver()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "13.18.0"
        app.start()
        return app to app.step("open srp-app://catalog/product/$id")
    }

    @Test fun openAProduct() {
        val (app, t) = product(100101)
        assertTrue(app.top.javaClass.simpleName, t.contains("@productName Robe longue en lin") && t.any { it.startsWith("@priceText 39,90") })
    }

    @Test fun addASizeAndQuantityToTheCart() {
        val (app, _) = product(100101)
        app.step("tap Ajouter au panier")
        app.step("tap M")
        assertTrue(app.step("tap @plus").contains("@quantity 2"))
        assertTrue(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }

    @Test fun aSizeOutOfStockIsNotAdded() {
        val (app, _) = product(100101)
        app.step("tap Ajouter au panier")
        runCatching { app.step("tap L") } // the size's row takes no tap
        assertFalse(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }
}
