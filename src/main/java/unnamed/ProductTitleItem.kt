/*
 * List item that shows an optional product title in a single text view.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.zalvirex.showroom.R

data class ProductTitleItem(
    private val title: String?
): ViewBindingItem<ProductTitleBinding>() {

    override fun createBinding(view: View): ProductTitleBinding {
        return ProductTitleBinding.bind(view)
    }

    override fun bind(viewBinding: ProductTitleBinding, position: Int) {
        viewBinding.textView.text = title

        // A null or empty title hides the view; for example, "" sets it to GONE, so it takes no
        // space in the row.
        viewBinding.textView.isVisible = !title.isNullOrEmpty()
    }

    override fun getLayout(): Int {
        return R.layout.product_title_item
    }

    override fun toString(): String = "TitleItem(title=$title)"
}
