/*
 * Shows a slot as one home card. Binding loads the first item's picture, tells the adapter the
 * slot has loaded, and sends card clicks to a listener that gets the adapter, this row and the
 * item.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.GroupieFastItem

data class HomeGoodDealsItem(val slot: SlotViewModel) : GroupieFastItem<HomeAdapter, HomeGoodDealsBinding>() {

    override fun createBinding(view: View) = HomeGoodDealsBinding.bind(view)

    override fun bind(adapter: HomeAdapter, binding: HomeGoodDealsBinding, position: Int) {
        with(binding) {
            // getOrNull keeps an empty slot from throwing; the null item then passes on to load,
            // onSlotLoaded and the listener.
            val item = slot.items.getOrNull(0)
            picture.with(adapter.fragment)
                .load(item?.media?.url)
            adapter.onSlotLoaded(slot, item)
            cardView.setOnClickListener(MultiClickListener2(adapter, this@HomeGoodDealsItem, item))
        }
    }

    companion object {
        const val defaultViewType = 0
    }

    override fun getLayout(): Int = R.layout.home_good_deals
}
