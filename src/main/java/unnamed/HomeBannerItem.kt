/*
 * Shows a home-screen banner slot as a Groupie item. Binding delegates to HomeBannerItemBindAction
 * with the adapter, which is cast to HomeAdapter.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.HomeBannerItemBindAction
import com.cybevel.omega.exposed.GroupieFastItem

data class HomeBannerItem(val slot: SlotViewModel) : GroupieFastItem<Any?, ViewBinding>() {
    override fun getId(): Long {
        // The item id is derived from the slot's hashCode, so equal slots give the same id.
        return slot.hashCode().toLong()
    }

    override fun getLayout(): Int = R.layout.home_banner

    override fun createBinding(view: View): HomeBannerBinding {
        return HomeBannerBinding.bind(view)
    }

    override fun bind(adapter: Any?, viewBinding: ViewBinding, position: Int) {
        // The casts assume this item is only used in a HomeAdapter with a HomeBannerBinding, and a
        // ClassCastException is thrown otherwise.
        val homeAdapter = adapter as HomeAdapter
        val bannerBinding = viewBinding as HomeBannerBinding
        bannerBinding.bind(HomeBannerItemBindAction(this, homeAdapter))
    }
}
