/*
 * A list item for product lists that loads one media picture's URL into a holo view tied to the
 * given fragment, using the product_list_picto layout.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Media
import com.cybevel.holo2.exposed.with

data class ProductListPictoItem constructor(val fragment: Fragment, val picto: Media) :
    ViewBindingItem<ProductListPictoBinding>() {
 
    override fun bind(viewBinding: ProductListPictoBinding, position: Int) {
        viewBinding.holoView.with(fragment).load(picto.url)
    }

    override fun getLayout(): Int {
        return R.layout.product_list_picto
    }

    /**
     * String hashes can collide, so different URLs may also give equal ids.
     */
    override fun getId(): Long {
        return picto.url.hashCode().toLong()
    }

    override fun createBinding(view: View): ProductListPictoBinding {
        return ProductListPictoBinding.bind(view)
    }
}
