/*
 * Takes a URL from an incoming Vortex bundle and sends it either to an in-app Vortex route or to a
 * browser view. Pairs of listed shop host and path become an app route string that is dispatched
 * through Vortex, after which the activity finishes. Other URLs open in a Custom Tab when the
 * query asks for one, set up through the shared CustomTabHelper state. Failing that, they go
 * through handleUrl and then WebViewActivity. The nested Prepare preparator supplies the "url"
 * extra that onCreate reads.
 */
package com.zalvirex.showroom.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.handleUrl
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.CustomTabHelper
import unnamed.FailCallback
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.joinSegment

class WebViewRoutingActivity: AppCompatActivity() {
    /**
     * Holds the incoming bundle so that openWebView, including the Custom Tab fallback lambda, can
     * pass it on to WebViewActivity.
     */
    private var extras: Bundle? = null
    private fun openWebView(url: Uri, extras: Bundle?) {
        // When handleUrl reports true, the activity only finishes. Otherwise it finishes and
        // starts WebViewActivity with the URL as a string plus the original bundle.
        if (MobileApplication.context.handleUrl(url, external = false, customTabs = false)) {
            finish()
        } else {
            finish()
            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("com.zalvirex.showroom.EXTRA_URL", url.toString())
            i.putExtra("com.zalvirex.showroom.EXTRA_BUNDLE", extras)
            startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val allowedHosts = listOf("m.outletshop.example", "m.salesite.example",
            "m.outletshop-es.example", "m.outletshop-nl.example", "m.outletshop-pt.example", "m.fr.outletshop-be.example",
            "m.nl.outletshop-be.example", "m.outletshop-ma.example")
        val allowedPaths = listOf("/ventep.aspx", "/ficheproduitp.aspx",
            "/market/catalog/productp.aspx", "/accueilp.aspx")
        super.onCreate(savedInstanceState)
        // With no Vortex bundle extra, nothing can be routed, so the activity closes at once.
        val b: Bundle? = intent?.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") ?: run {
            finish()
            return
        }

        extras = b

        val url: Uri? = b?.getString("url")?.toUri()

        if (url == null) {
            finish()
            return
        }

        if (allowedHosts.contains(url.host) && allowedPaths.contains(url.path)) {
            val vxPath = url.path?.let {
                // The "s" query value is recorded in the data layer as "src" before the route is
                // chosen, whatever the path.
                url.getQueryParameter("s")?.let { value ->
                    getPulsar().updateDataLayer("src", Pair("S", value))
                }
                when (it) {
                    "/ventep.aspx" -> {
                        // A blank "vente" counts as absent, so "?vente=&vpid=42" yields id 42 and
                        // the route becomes the sales-list route joined with "/42". With neither
                        // parameter, this branch yields null rather than the bare route.
                        val vpid = url.getQueryParameter("vente")?.ifBlank { null } ?: run {
                            url.getQueryParameter("vpid")
                        }
                        val route = getString(R.string.ROUTE_SRP_APP_SALES_LIST)
                        vpid?.let { id -> route.joinSegment('/', id) }
                    }
                    "/ficheproduitp.aspx" -> {
                        val route = getString(R.string.ROUTE_SRP_APP_PRODUCT)
                        val vpid = url.getQueryParameter("produit")
                        // Without "produit", the bare product route is used unchanged.
                        vpid?.let { id -> route.joinSegment('/', id) } ?: route
                    }
                    "/market/catalog/productp.aspx" -> {
                        val route = getString(R.string.ROUTE_SRP_APP_MARKETPLACE_PRODUCT)
                        val vpid = url.getQueryParameter("produit")
                        vpid?.let { id -> route.joinSegment('/', id) } ?: route
                    }
                    "/accueilp.aspx" -> {
                        // "f" becomes "filter". "su" becomes "univers", and "u" is used only when
                        // "su" is blank, so "?su=A&u=B" gives univers=A and "?u=B" gives
                        // univers=B.
                        val uri = Uri.parse("srpv2://www.shop.example/home?").buildUpon()
                        if (!url.getQueryParameter("f").isNullOrBlank()) {
                            uri.appendQueryParameter("filter", url.getQueryParameter("f"))
                        }
                        if (!url.getQueryParameter("su").isNullOrBlank()) {
                            uri.appendQueryParameter("univers", url.getQueryParameter("su"))
                        }
                        if (!url.getQueryParameter("u").isNullOrBlank()
                            && url.getQueryParameter("su").isNullOrBlank()) {
                            uri.appendQueryParameter("univers", url.getQueryParameter("u"))
                        }

                        val gobelinUrl = uri.build().toString()
                        gobelinUrl
                    }
                    else -> {
                        finish()
                        return
                    }
                }

            }
            // The activity finishes right away without waiting for the promise. The done and fail
            // callbacks receive the application context rather than this activity.
            val prepareDeferred = Vortex.get(vxPath).from(applicationContext).done(VxTransactionHandler)
            prepareDeferred.fail(FailCallback(applicationContext))
            finish()
        } else {
            // Only an exact "customtab=1" takes this path. The built intent is stored on
            // CustomTabHelper, so it replaces whatever intent an earlier launch left there.
            if (url.getQueryParameter("customtab") == "1") {
                CustomTabHelper.customTabsIntent = CustomTabsIntent.Builder().run {
                    setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(this@WebViewRoutingActivity, R.color.omegaBackgroundLvl2))
                        .build())
                    setStartAnimations(this@WebViewRoutingActivity, CustomTabHelper.startEnterAnim, CustomTabHelper.startExitAnim)
                    setExitAnimations(this@WebViewRoutingActivity, CustomTabHelper.exitEnterAnim, CustomTabHelper.exitExitAnim)
                    setShowTitle(true)
                    build()
                }
                val openUrlInSRP: (Uri) -> Unit = { uri ->
                    openWebView(uri, extras)
                }
                // The referrer defaults to this app's android-app URI only when none is set yet,
                // and it then persists in the shared helper for later launches.
                if (CustomTabHelper.referrerUri == null) {
                    CustomTabHelper.referrerUri = Uri.parse("android-app://$packageName")
                }
                CustomTabHelper.referrerUri?.let {
                    CustomTabHelper.customTabsIntent?.intent?.putExtra(Intent.EXTRA_REFERRER, it)
                }
                CustomTabHelper.customTabsIntent?.intent?.putExtra("com.android.browser.headers", CustomTabHelper.headers)
                // If no installed activity can handle the Custom Tab intent, the same URL and
                // extras go through the handleUrl/WebViewActivity path instead.
                try {
                    CustomTabHelper.customTabsIntent?.launchUrl(this, url)
                } catch (e: ActivityNotFoundException) {
                    openUrlInSRP(url)
                }
            } else {
                openWebView(url, extras)
            }
        }

    }
    companion object {
        const val NO_FLAGS = 0

        @VXPrepare
        class Prepare : VXPreparator() {
            /**
             * Copies the transaction path's URL into the "url" string extra, the key onCreate
             * reads from its bundle, then leaves the rest to the base preparator.
             */
            override fun prepare(
                deferred: Deferred<VXTransaction, VXError, Any>,
                vxTransaction: VXTransaction
            ): Promise<VXTransaction, VXError, Any> {
                vxTransaction.addStringExtra("url", vxTransaction.vxPath.url.toString())
                return super.prepare(deferred, vxTransaction)
            }
        }
    }
}
