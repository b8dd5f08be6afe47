package com.zalvirex.showroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StartJobsTest {
    companion object { @JvmStatic @BeforeClass fun servers() = AppDriver.servers() }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The sale cards laid out on the home, by the sale name each one is bound to. */
    private fun saleCards(app: AppDriver) = views(app.top.window.decorView)
        .filter { it.id == R.id.noLogoTitle && it.isAttachedToWindow }.map { (it as TextView).text.toString().substringAfter(" - ") }

    @Test fun startToTheHomeWithTheSalesAndTheTabs() {
        val app = AppDriver()
        val texts = app.start()
        assertEquals("HomeActivity", app.top.javaClass.simpleName)
        assertFalse(texts.toString(), texts.any { it.contains("erreur") })
        assertTrue(texts.toString(), listOf("Ventes", "Catégories", "Favoris", "Commandes", "Compte").all { tab -> texts.any { it.endsWith(" $tab") } })
        assertEquals(listOf("Atelier Lumen", "Pas de Géant"), saleCards(app))
        assertTrue(texts.toString(), texts.containsAll(listOf("@label Mode", "@label Maison", "@label High-tech", "@text Livraison offerte dès 50 €")))
    }

    @Test fun chooseAUniverse() {
        val app = AppDriver().apply { start() }
        app.step("tap Maison")
        assertEquals(listOf("Maison Verdi"), saleCards(app))
    }

    /** A link to the home of a universe (a web page's, a push's). */
    @Test fun aUniverseLinkLandsOnItsUniverse() {
        val app = AppDriver().apply { start() }
        app.step("open srpv2://www.shop.example/home?univers=2")
        assertEquals(listOf("Maison Verdi"), saleCards(app))
    }

    @Test fun aSaleCardOpensItsSale() {
        val app = AppDriver().apply { start() }
        val texts = app.step("tap @cardView")
        assertEquals("ProductsActivity", app.top.javaClass.simpleName)
        assertTrue(texts.toString(), texts.contains("@name Robe longue en lin"))
    }
}
