package com.cybevel.vortex.exposed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalvirex.showroom.R
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AccountNavFilter
import unnamed.FailCallback
import unnamed.PublicModeFilter
import unnamed.ProductRouteRedirect
import unnamed.SrpBrowserFilter

/** Screens of the small table below; each is prepared like the app's own screens. */
class ProfileScreen : Activity() {
    @VXPrepare
    class Prepare : VXPreparator()
}

class ProductScreen : Activity() {
    @VXPrepare
    class Prepare : VXPreparator()
}

class WebScreen : Activity() {
    @VXPrepare
    class Prepare : VXPreparator()
}

class SponsorshipScreen : Activity() {
    @VXPrepare
    class Prepare : VXPreparator()
}

class HelpSheet : AppCompatDialogFragment() {
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            vxTransaction.getQueryString("id")?.let { vxTransaction.addStringExtra("id", it) }
            vxTransaction.vxResource?.setResource(HelpSheet().apply { arguments = vxTransaction.vxBundle.extrasValue })
            return deferred.resolve(vxTransaction)
        }
    }
}

private const val WEB = "(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;$]*[-a-zA-Z0-9+&@#/%=~_|;$]"
private var tableBuilt = false

/**
 * Vortex with a table built as MobileApplication builds its own: the app's route strings, filters
 * and redirects, with the screens above as targets.
 */
@RunWith(RobolectricTestRunner::class)
// the router alone, with this test's routes: a plain Application, not MobileApplication's route table
@Config(application = android.app.Application::class)
class VortexTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun buildTable() {
        if (tableBuilt) return
        tableBuilt = true
        Vortex.addDefaultResource(app.getString(R.string.ROUTE_SRP_APP_ACCOUNT), ProfileScreen::class.java, AccountNavFilter)
        Vortex.addDefaultResource(app.getString(R.string.ROUTE_SRP_APP_PRODUCT) + "/(\\d+)", ProductScreen::class.java)
        Vortex.addDefaultResource(app.getString(R.string.ROUTE_SRP_APP_DELIVERY_HELP), HelpSheet::class.java)
        Vortex.addDefaultResource("srpv2://www.shop.example/produit", ProductRouteRedirect(app))
        Vortex.addDefaultResource("srpv2://www.shop.example/(parrainage|filleuls)", SponsorshipScreen::class.java)
        Vortex.addDefaultResource(WEB, WebScreen::class.java, SrpBrowserFilter)
        Vortex.createRoutePattern(WEB)
        Vortex.createRoutePattern("srpv2://[-a-zA-Z0-9+&@#/%?=~_|!:,.;$]*[-a-zA-Z0-9+&@#/%=~_|;$]")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)/(\\d+)")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/(\\d+)")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/([\\w]+)")
        Vortex.createRoutePattern("(srp-app)://([\\w]+)/([\\w]+)/([\\w]+)/([^/\\?]+)")
        Vortex.sortResources()
    }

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
        val intent = resolve("srp-app://account").first.intent()

        assertEquals(ProfileScreen::class.java.name, intent.component!!.className)
        assertEquals("account", intent.vortexExtras().getString("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV"))
    }

    @Test
    fun routeWithAnIdKeepsTheIdAndTheQuery() {
        val transaction = resolve("srp-app://catalog/product/42?color=rouge").first

        assertEquals(ProductScreen::class.java.name, transaction.intent().component!!.className)
        assertEquals("42", transaction!!.lastParameter)
        assertEquals("rouge", transaction.getQueryString("color"))
    }

    @Test
    fun regexRouteMatchesEachOfItsAlternatives() {
        assertEquals(SponsorshipScreen::class.java.name, resolve("srpv2://www.shop.example/filleuls").first.intent().component!!.className)
        assertEquals(SponsorshipScreen::class.java.name, resolve("srpv2://www.shop.example/parrainage").first.intent().component!!.className)
    }

    @Test
    fun redirectSendsTheLinkToTheProductScreen() {
        val transaction = resolve("srpv2://www.shop.example/produit?id=42").first

        assertEquals(ProductScreen::class.java.name, transaction.intent().component!!.className)
        assertEquals("srp-app://catalog/product/42", transaction!!.vxPath.url.toString())
        assertEquals("srpv2://www.shop.example/produit", transaction.vxPathFallback!!.url.toString())
    }

    @Test
    fun sheetRouteMakesTheSheetWithItsArguments() {
        val sheet = resolve("srp-app://delivery/help?id=7").first!!.vxResource!!.resource as HelpSheet

        assertEquals("7", sheet.arguments!!.getString("id"))
    }

    @Test
    fun filterResolvesTheWebLinkToTheBrowser() {
        val intent = resolve("https://help.example/faq?srpbrowser=1").first.intent()

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("help.example", intent.data!!.host)
    }

    @Test
    fun unknownUrlTakesTheWebFallbackAndAnUnknownSchemeIsRejected() {
        assertEquals(WebScreen::class.java.name, resolve("https://help.example/faq").first.intent().component!!.className)

        val (done, error) = resolve("ftp://files.example/a")
        assertEquals(null, done)
        assertEquals("ftp://files.example/a: There is no route pattern to follow", error!!.message)
    }

    @Test
    fun filterGivenToTheNavigationRunsToo() {
        val intent = resolve("srp-app://account", PublicModeFilter).first.intent()

        assertEquals(true, intent.vortexExtras().getBoolean("public_mode"))
    }

    @Test
    fun malformedRouteFailsWithAToast() {
        Vortex.get("pas une route").from(app).fail(FailCallback(app))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Route is not a valid format", ShadowToast.getTextOfLatestToast())
    }
}
