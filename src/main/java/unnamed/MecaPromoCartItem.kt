/*
 * List item that shows a WapsViewModel in the banner layout and hands all binding to
 * MecaPromoCartItemBinder. Equality and hash code depend only on waps, so two items with equal
 * view models count as the same item. Every instance passes the same -2 to the base class.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MecaPromoCartItemBinder

class MecaPromoCartItem(
    val waps: WapsViewModel
) : ViewBindingItem<ItemBannerBinding>(-2) {

    override fun getLayout() = R.layout.item_banner

    override fun createBinding(view: View) = ItemBannerBinding.bind(view)

    override fun bind(binding: ItemBannerBinding, position: Int) {
        MecaPromoCartItemBinder(this)(binding)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MecaPromoCartItem) return false

        if (waps != other.waps) return false

        return true
    }

    override fun hashCode(): Int {
        return waps.hashCode()
    }

    override fun toString(): String {
        return "MecaPromoCartItem(waps=$waps)"
    }
}
