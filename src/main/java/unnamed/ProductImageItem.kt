/*
 * List item that shows one Media image with the item_product_image layout. It wraps the view in a
 * HoloBindingBase and passes it a ProductImageItemBind made from this item and its adapter
 * position.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductImageItemBind
import com.cybevel.core.exposed.models.Media

data class ProductImageItem(
    val fragment: Fragment,
    val image: Media,
    val onImageClicked: (Int) -> Unit
) : ViewBindingItem<HoloBindingBase>() {
    override fun createBinding(view: View): HoloBindingBase {
        return HoloBindingBase.bind(view)
    }

    override fun bind(viewBinding: HoloBindingBase, position: Int) {
        viewBinding.bind(ProductImageItemBind(this, position))
    }

    override fun getId(): Long {
        // The id comes from the hashCode of the image url, so two items with the same url get the
        // same id. A null url gives 0, so two images with no url both get id 0.
        return image.url?.hashCode()?.toLong() ?: 0
    }

    override fun getLayout() = R.layout.item_product_image
}
