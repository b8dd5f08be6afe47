package com.cybevel.vortex.exposed

import android.content.Intent
import android.os.Looper
import com.zalvirex.showroom.activity.ProductActivity
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.activity.ProfileActivity
import com.zalvirex.showroom.activity.WebViewRoutingActivity
import com.zalvirex.showroom.fragments.HelpDetailBottomSheet
import com.zalvirex.showroom.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.FailCallback
import unnamed.PublicModeFilter

/**
 * Vortex over MobileApplication's own route table: the app's route strings, filters, redirects
 * and screens.
 */
@RunWith(RobolectricTestRunner::class)
class VortexTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun resolve(url: String, filter: VXFilter? = null): Pair<VXTransaction?, VXError?> {
        var done: VXTransaction? = null
        var failed: VXError? = null
        Vortex.get(url).addFilter(filter).from(app).done { done = it }.fail { failed = it }
        shadowOf(Looper.getMainLooper()).idle()
        return done to failed
    }

    private fun VXTransaction?.intent(): Intent = this!!.vxResource!!.resource as Intent

    private fun Intent.vortexExtras() = getBundleExtra(Vortex.EXTRA_BUNDLE)!!

    @Test
    fun plainRouteOpensItsScreenWithTheRouteFilterExtras() {
        val intent = resolve(app.getString(R.string.ROUTE_SRP_APP_ACCOUNT)).first.intent()

        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        assertEquals("account", intent.vortexExtras().getString("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV"))
    }

    @Test
    fun routeWithAnIdKeepsTheIdAndTheQuery() {
        val transaction = resolve("srp-app://catalog/product/42?color=rouge").first

        assertEquals(ProductActivity::class.java.name, transaction.intent().component!!.className)
        assertEquals("42", transaction!!.lastParameter)
        assertEquals("rouge", transaction.getQueryString("color"))
    }

    @Test
    fun regexRouteMatchesEachOfItsAlternatives() {
        for (url in listOf("srp-app://catalog/products/12", "srpv2://catalog/products/12")) {
            val intent = resolve(url).first.intent()
            assertEquals(ProductsActivity::class.java.name, intent.component!!.className)
            assertEquals("12", intent.vortexExtras().getString("saleid"))
        }
    }

    @Test
    fun redirectSendsTheLinkToTheProductScreen() {
        val transaction = resolve("srpv2://www.shop.example/produit?id=42").first

        assertEquals(ProductActivity::class.java.name, transaction.intent().component!!.className)
        assertEquals("srp-app://catalog/product/42", transaction!!.vxPath.url.toString())
        assertEquals("srpv2://www.shop.example/produit", transaction.vxPathFallback!!.url.toString())
    }

    @Test
    fun sheetRouteMakesTheSheetWithItsArguments() {
        val sheet = resolve("srp-app://delivery/help?id=7").first!!.vxResource!!.resource as HelpDetailBottomSheet

        assertEquals("7", sheet.arguments!!.getString("com.zalvirex.showroom.EXTRA_ID"))
    }

    @Test
    fun filterResolvesTheWebLinkToTheBrowser() {
        val intent = resolve("https://help.example/faq?srpbrowser=1").first.intent()

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("help.example", intent.data!!.host)
    }

    @Test
    fun unknownUrlTakesTheWebFallbackAndAnUnknownSchemeIsRejected() {
        assertEquals(WebViewRoutingActivity::class.java.name, resolve("https://help.example/faq").first.intent().component!!.className)

        val (done, error) = resolve("ftp://files.example/a")
        assertEquals(null, done)
        assertEquals("ftp://files.example/a: There is no route pattern to follow", error!!.message)
    }

    @Test
    fun filterGivenToTheNavigationRunsToo() {
        val intent = resolve("srp-app://catalog/product/42", PublicModeFilter).first.intent()

        assertEquals(true, intent.vortexExtras().getBoolean("public_mode"))
    }

    @Test
    fun malformedRouteFailsWithAToast() {
        Vortex.get("pas une route").from(app).fail(FailCallback(app))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Route is not a valid format", ShadowToast.getTextOfLatestToast())
    }
}
