/*
 * Groupie cart row for one InfinityViewModel; binding is delegated to InfinityCartItemBind1.
 */
package unnamed

import com.xwray.groupie.Item
import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.InfinityCartItemBind1

data class InfinityCartItem(
    val fragment: Fragment,
    val infinity: InfinityViewModel,
    val onInfinityAddedClicked: (InfinityViewModel) -> Unit,
    val onInfinityConditionClicked: (InfinityViewModel) -> Unit
) : ViewBindingItem<InfinityCartItemBinding>() {

    override fun createBinding(view: View): InfinityCartItemBinding = InfinityCartItemBinding.bind(view)

    override fun bind(binding: InfinityCartItemBinding, position: Int) {
        InfinityCartItemBind1(this)(binding)
    }

    /**
     * A null infinity id falls back to Groupie's default id.
     */
    override fun getId(): Long = infinity.id ?: super.getId()

    override fun getLayout(): Int = R.layout.item_mp_cart_infinity

    /**
     * Returning false makes every diff rebind this row, even when nothing changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = false
}
