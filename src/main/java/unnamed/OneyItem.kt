/*
 * Shows an Oney section: loads the Oney media image through the given fragment and sets the
 * section title, which is hidden when it is empty.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.cybevel.core.exposed.models.Oney
import com.cybevel.holo2.exposed.with

data class OneyItem(
        val fragment: Fragment,
        val oney: Oney,
        val section: ProductSectionViewModel
) : ViewBindingItem<ProductOneyBinding>() {

    companion object {
        const val CODE = 0
    }

    override fun createBinding(view: View): ProductOneyBinding = ProductOneyBinding.bind(view)

    override fun getLayout(): Int = R.layout.product_oney

    override fun bind(viewBinding: ProductOneyBinding, position: Int) {
        with(viewBinding) {
            // Image loading is tied to the fragment passed in. A missing media or url passes null
            // to load.
            oneyImage.imageView.with(fragment).load(oney.media?.url)
            oneyTitle.text = section.title
            // A null title also hides the view, because isNullOrEmpty treats null as empty.
            oneyTitle.isVisible = section.title.isNullOrEmpty().not()
            oneyImage.imageView.setOnClickListener {
            }
        }
    }
}
