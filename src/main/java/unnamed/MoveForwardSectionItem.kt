/*
 * List item that inflates the move-forward product section layout and fills it by handing itself
 * to ProductSectionBlockMoveForwardBind. Equality and hash depend on both fragment and block, so
 * two items compare equal only when both match.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductSectionBlockMoveForwardBind
import com.cybevel.core.exposed.models.ProductBlock

class MoveForwardSectionItem(val fragment: Fragment, val block: ProductBlock) : ViewBindingItem<ViewBinding>() {

    override fun getLayout() = R.layout.product_section_block_move_forward

    override fun createBinding(view: View): ViewBinding {
        // The binding is created as HoloLayoutBinding2, which is why bind can cast it back.
        return HoloLayoutBinding2.bind(view)
    }

    override fun bind(binding: ViewBinding, position: Int) {
        (binding as HoloLayoutBinding2).bind {
            ProductSectionBlockMoveForwardBind(this@MoveForwardSectionItem).invoke(this)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is MoveForwardSectionItem)
            return false

        if (fragment != other.fragment)
            return false

        if (block != other.block)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragment.hashCode()
        // Uses the usual 31-multiplier combination over the same two fields that equals compares.
        result = 31 * result + block.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductSectionBlockMoveForward(fragment=$fragment, block=$block)"
    }
}
