/*
 * List item for one order in a Groupie-style adapter. It inflates item_order, binds through a bind
 * block that holds this item, and compares items by fragment, order and the two flags. equals and
 * hashCode cover the same four fields, which keeps them consistent.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.OrderItemBindBlock
import com.zalvirex.showroom.viewmodels.OrderViewModel
import com.cybevel.omega.exposed.GroupieFastItem

class OrderItem(
  val fragment: Fragment, 
  val order: OrderViewModel, 
  val isSaldi: Boolean, 
  val isFirst: Boolean
) : GroupieFastItem<OrdersAdapter, OrderItemBinding>() {

    override fun createBinding(view: View): OrderItemBinding {
        return OrderItemBinding.bind(view)
    }

    override fun bind(adapter: OrdersAdapter, viewBinding: OrderItemBinding, position: Int) {
        // The whole item is passed, not just the order, so binding code can read the fragment and
        // both flags as well as the order.
        viewBinding.bind(OrderItemBindBlock(this))
    }

    override fun equals(other: Any?): Boolean {
        when {
            // Identity is checked before any field. Any other type, including null, is unequal.
            this === other -> return true
            other !is OrderItem -> return false
            fragment != other.fragment -> return false
            order != other.order -> return false
            isSaldi != other.isSaldi -> return false
            isFirst != other.isFirst -> return false
            else -> return true
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_order
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold, with booleans counted as 1 or 0. For example, isSaldi=true
        // and isFirst=false add 1, then 0, in that order.
        var result = fragment.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + (if (isSaldi) 1 else 0)
        result = 31 * result + (if (isFirst) 1 else 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("OrderItem").append("(")
                .append("fragment=").append(fragment)
                .append(", order=").append(order)
                .append(", isSaldi=").append(isSaldi)
                .append(", isFirst=").append(isFirst)
                .append(')')
        }
    }
}
