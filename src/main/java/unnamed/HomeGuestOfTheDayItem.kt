/*
 * Binds the guest of the day card. It loads the first slot item's picture through the adapter's
 * fragment, reports the load to the adapter and sets the card's click listener. The owner passed
 * to bind must be a HomeAdapter, or the cast throws.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import com.cybevel.omega.exposed.GroupieFastItem

data class HomeGuestOfTheDayItem(
    val slot: SlotViewModel
) : GroupieFastItem<Any, ViewBinding>() {

    override fun getLayout(): Int = R.layout.home_guest_of_the_day

    override fun createBinding(view: View): ViewBinding =
        HomeGuestOfTheDayBinding.bind(view)

    override fun bind(owner: Any, viewBinding: ViewBinding, position: Int) {
        val adapter = owner as HomeAdapter
        with(viewBinding as HomeGuestOfTheDayBinding) {
            // getOrNull keeps an empty slot from throwing; slotItem is then null, so load receives
            // a null url.
            val slotItem = slot.items.getOrNull(0)
            picture.with(adapter.fragment).load(slotItem?.media?.url)
            adapter.onSlotLoaded(slot, slotItem)
            cardView.setOnClickListener(MultiClickListener2(adapter, this@HomeGuestOfTheDayItem, slotItem))
        }
    }
}
