package com.zalvirex.showroom

import com.cybevel.omega.exposed.CheckableLottieAnimationView
import com.zalvirex.showroom.activity.ProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    /** A member (signed up through the app's client repository) searches from the home's way in. */
    private fun searched(query: String): Pair<AppDriver, List<String>> = member().let { it to it.search(query) }

    private fun member(): AppDriver {
        val email = "s${System.nanoTime()}@example.com"
        AppDriver.account(email)
        return AppDriver().apply { start(); signIn(email) }
    }

    /** The suggestions wait one second after the last key. */
    private fun waitASecond(app: AppDriver): List<String> = app.step("wait")

    /** A sale's page opens only from a link (a web page's, a push's, the reminder's notification): no tap of the app leads there. */
    @Test fun aSaleCategoryListsItsProducts() {
        val app = AppDriver().apply { start() }
        app.step("open srp-app://catalog/sales/1001")
        val t = app.step("tap Robes")
        assertTrue(t.contains("@name Robe longue en lin") && !t.contains("@name Chemise en coton blanc"))
    }

    @Test fun theListsHeartMarksAFavourite() {
        AppDriver.account("hugo.liste@example.com")
        val app = AppDriver().apply { start(); signIn("hugo.liste@example.com") }
        app.sale("Pas de Géant")
        app.step("tap @favorite")
        app.step("back")
        app.step("tap Pas de Géant")
        assertTrue(app.top.findViewById<CheckableLottieAnimationView>(R.id.favorite)!!.isChecked())
    }

    @Test fun aMarketplaceResultGoesToTheCartFromTheList() {
        val (app, t) = searched("lampe")
        assertTrue(t.contains("@name Lampe de bureau articulée"))
        app.step("tap Ajouter")
        assertTrue(app.step("tap Valider").contains("@snackbar_text Produit ajouté au panier"))
    }

    @Test fun searchResults() {
        val (app, t) = searched("robe")
        assertEquals(ProductsActivity::class.java, app.top.javaClass)
        assertTrue(t.any { it.endsWith("Robe courte fleurie") })
    }

    @Test fun searchWithNoResultSaysSo() {
        val (_, t) = searched("zzz")
        assertTrue(t.any { it.contains("zzz") })
    }

    @Test fun searchWithSuggestionsAndHistoryThenOpenAResult() {
        val app = member()
        app.step("tap @toolbarSearch")
        app.step("type @toolbarSearch robe")
        assertTrue(waitASecond(app).any { it.endsWith("Robe courte fleurie") })
        assertTrue(app.step("enter @toolbarSearch").any { it.endsWith("Robe longue en lin") })
        assertEquals(ProductsActivity::class.java, app.top.javaClass)
        app.step("back")
        app.step("type @toolbarSearch ")
        assertTrue(waitASecond(app).any { it == "@highlightedText robe" })
        app.step("tap robe")
        app.step("tap Robe courte fleurie")
        assertEquals("ProductActivity", app.top.javaClass.simpleName)
    }

    @Test fun sortByPrice() {
        val (app, _) = searched("robe")
        app.step("tap @sortButton")
        val t = app.step("tap Prix croissant")
        assertEquals("@name Chemise en coton blanc", t.first { it.startsWith("@name") })
    }

    /**
     * The stand-in answers pages of two, which the list shows two a row: the first screen holds two rows of the eight results,
     * the fifth comes with a later page once a fling down shows it.
     */
    @Test fun pageThroughTheResults() {
        val (app, t) = searched("en")
        assertTrue(t.contains("@name Baskets en cuir blanc") && !t.contains("@name Parure de lit en lin"))
        assertTrue(app.step("scroll @recyclerView").contains("@name Parure de lit en lin"))
    }

    /** Search results filtered on the category facet "Chemises" in the filter drawer. */
    private fun filteredOnShirts(): Pair<AppDriver, List<String>> {
        val (app, _) = searched("robe")
        app.step("tap @filterButton")
        app.step("tap Catégorie")
        return app to app.step("tap Chemises (1)")
    }

    @Test fun filterByAFacet() {
        val (_, t) = filteredOnShirts()
        assertTrue(t.contains("@name Chemise en coton blanc") && !t.contains("@name Robe longue en lin"))
    }

    @Test fun clearAFilter() {
        val (app, _) = filteredOnShirts()
        assertTrue(app.step("tap @clearFiltersButton").contains("@name Robe longue en lin"))
    }

    @Test fun filterBySize() {
        val app = AppDriver().apply { start() }
        app.sale("Atelier Lumen")
        app.step("tap @filterButton")
        app.step("tap 36")
        val t = app.step("tap @buttonSubmit")
        assertTrue(t.contains("@name Robe courte fleurie") && !t.contains("@name Robe longue en lin"))
    }

    @Test fun filterByPriceRange() {
        val (app, _) = searched("robe")
        app.step("tap @filterButton")
        app.step("tap Prix")
        app.step("type @priceTo 30")
        val t = app.step("tap Valider")
        assertTrue(t.contains("@chip Prix ≤ 30 €") && t.contains("@name Robe courte fleurie") && !t.contains("@name Robe longue en lin"))
    }
}
