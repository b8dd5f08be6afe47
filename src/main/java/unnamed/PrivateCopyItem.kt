package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel

data class PrivateCopyItem(
        val section: ProductSectionViewModel,
        val onSectionClicked: (ProductSectionViewModel) -> Unit
) : ViewBindingItem<ViewBinding>() {

    override val layout: Int get() = R.layout.product_private_copy

    override fun createBinding(view: View): ViewBinding =
            PrivateCopyItemBinding.bind(view)

    /**
     * Only the root view is clickable, and the click reports the whole section view model rather
     * than the adapter position.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        (binding as PrivateCopyItemBinding).bind {
            root.setOnClickListener { onSectionClicked(section) }
        }
    }

}
