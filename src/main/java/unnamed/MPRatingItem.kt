/*
 * List item that shows a marketplace product's rating layout and binds it through
 * MPRatingItemBindLambda wrapping this item. Being a data class, items compare equal when their
 * product view models are equal.
 */
package unnamed

import com.zalvirex.showroom.adapters.MPRatingItemBindLambda
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductViewModel

data class MPRatingItem(
    val product: ProductViewModel
) : ViewBindingItem<RatingBinding>() {
    override fun createBinding(view: View): RatingBinding = RatingBinding.bind(view)

    override fun getLayout(): Int = R.layout.marketplace_product_rating

    override fun bind(viewBinding: RatingBinding, position: Int) = viewBinding.bind(MPRatingItemBindLambda(this))
}
