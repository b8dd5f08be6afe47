/*
 * Packs a target object with a numeric code so that one Runnable type can carry eleven different
 * UI or tracking actions. Each public constructor fixes the code for its argument type. run()
 * casts the target back on the branch for that code, so every constructor and its when branch must
 * stay paired.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.view.View
import com.zalvirex.showroom.adapters.CartAdvantageAdapter
import com.zalvirex.showroom.appwidget.OrdersWidgetProvider
import com.zalvirex.showroom.fragments.AddressFirstFragment
import com.zalvirex.showroom.fragments.FilterBottomSheet
import com.zalvirex.showroom.fragments.ProductFavoritesFragment
import com.zalvirex.showroom.fragments.SaleDetailFragment
import com.zalvirex.showroom.fragments.SaleFavoritesFragment
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.belnevio.uba.Tracker2

// Runs one of several posted actions; the action is chosen by the constructor used.
internal class DispatchRunnable private constructor(private val instance: Any, private val mode: Int) : Runnable {

    /**
     * Codes only need to be unique per constructor. A new target type needs both a new code here
     * and a matching branch in run().
     */
    constructor(instance: MediaCodec): this(instance, 5)
    constructor(instance: Context) : this(instance, 11)
    constructor(instance: ConnectViewModel) : this(instance, 17)
    constructor(instance: Tracker2) : this(instance, 18)
    constructor(instance: CartAdvantageAdapter) : this(instance, 9)
    /**
     * Code 10 invokes the lambda as it is, so any work can be deferred through this same type.
     */
    constructor(instance: () -> Unit) : this(instance, 10)
    constructor(instance: FilterBottomSheet) : this(instance, 13)
    constructor(instance: SaleDetailFragment) : this(instance, 15)
    constructor(instance: ProductFavoritesFragment) : this(instance, 14)
    constructor(instance: SaleFavoritesFragment) : this(instance, 16)
    constructor(instance: AddressFirstFragment) : this(instance, 12)

    override fun run() {
        // An unknown code does nothing, because the when has no else branch.
        when(mode) {
            5 -> (instance as MediaCodec).start()
            11 -> OrdersWidgetProvider.refreshWidget(instance as Context)
            18 -> Tracker2.runDispatch(instance as Tracker2)
            9 -> (instance as CartAdvantageAdapter).notifyDataSetChanged()
            17 -> SDKTracker.runPendingEvents(instance as ConnectViewModel)
            // This unchecked cast holds because only the lambda constructor assigns code 10.
            10 -> (instance as () -> Unit).invoke()
            13 -> {
                val fragment = instance as FilterBottomSheet
                fragment.adapter.notifyDataSetChanged()
            }
            15 -> {
                val fragment = instance as SaleDetailFragment
                fragment.categoryAdapter.selected = false
            }
            // The bare cast smart-casts instance for the next line; a null binding means no
            // animation plays.
            16 -> {
                instance as SaleFavoritesFragment
                instance.binding?.animationView?.playAnimation()
            }
            14 -> {
                instance as ProductFavoritesFragment
                instance.binding?.animationView?.playAnimation()
            }
            // The container is shown only while the binding exists.
            12 -> (instance as AddressFirstFragment).binding?.container?.visibility = View.VISIBLE
        }
    }
}
