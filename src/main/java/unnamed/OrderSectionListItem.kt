/*
 * List item for an order section. It inflates the section layout and binds it through an
 * OrderSectionBindBlock built from this item.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.OrderSectionBindBlock
import com.cybevel.omega.exposed.GroupieFastItem

data class OrderSectionListItem(
    val section: SectionData
): GroupieFastItem<OrdersAdapter, OrderSectionBinding>() {

    override fun createBinding(view: View): OrderSectionBinding {
        return OrderSectionBinding.bind(view)
    }

    override fun bind(adapter: OrdersAdapter, viewBinding: OrderSectionBinding, position: Int) {
        viewBinding.bind(OrderSectionBindBlock(this))
    }

    override fun getLayout(): Int {
        return R.layout.item_order_list_section
    }

    /**
     * Replaces the data class default, so the printed name differs from the class name.
     */
    override fun toString(): String = "OrdersSectionItem(section=$section)"
}
