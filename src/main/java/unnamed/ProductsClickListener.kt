/*
 * Handles taps by clickType. A value of 0 reloads products, and 1 logs a no-result analytics event
 * and opens the search route with a reset flag. Any other value opens the sort route. Each
 * navigation goes through a Vortex promise, and failures are passed to FailCallback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex

class ProductsClickListener(
    val fragment: ProductsFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.loadProducts()
            }
            1 -> {
                // no result: start a new, reset search
                val fragment = fragment

                val context = fragment.context

                // When the fragment has no context, the tap does nothing, so no event is logged
                // and no navigation happens.
                if (context != null) {
                    SDKTracker.analyticsEventTracker("Moteur de recherche", "Aucun resultat", "Nouvelle recherche")
                    val vortex = Vortex.get(fragment.getString(R.string.ROUTE_SRP_APP_SEARCH))
                    val bundle = Bundle()
                    bundle.putBoolean("com.zalvirex.showroom.EXTRA_SEARCH_RESET", true)
                    val promise =
                        vortex.setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle).from(fragment)
                    promise.done(VxTransactionHandler).fail(
                        FailCallback(context)
                    ).done(ActionDoneCallback(fragment))
                }
            }
            else -> {
                // open the sort screen
                val fragment2 = fragment as ProductsFragment
                val sortRoute =
                    fragment2.getString(R.string.ROUTE_SRP_APP_PRODUCTS_SORT_V2)
                // Without a sort route string or an attached activity, the tap is ignored.
                if (sortRoute != null && fragment2.activity != null) {
                    val promise = Vortex.get(sortRoute).from(fragment2)
                    promise.done(VxTransactionHandler).fail(
                        FailCallback(
                            fragment2.activity
                        )
                    )
                }
            }
        }
    }
}
