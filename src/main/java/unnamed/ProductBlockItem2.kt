package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductSectionBlockBind
import com.cybevel.core.exposed.models.ProductBlock

/**
 * A text block of a product section: its title and its text.
 */
data class ProductBlockItem2(val block: ProductBlock) : ViewBindingItem<TwoTextBinding>() {

    override fun getLayout() = R.layout.product_section_block

    override fun createBinding(view: View): TwoTextBinding = TwoTextBinding.bind(view)

    override fun bind(viewBinding: TwoTextBinding, position: Int) = ProductSectionBlockBind(this).invoke(viewBinding)
}
