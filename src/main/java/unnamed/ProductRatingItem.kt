/*
 * Shows a product's rating, star count and review-count text as a list item in the product_rating
 * layout. The text is wired to a click listener that receives this item and its binding.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/**
 * As a data class, its equality uses only the three constructor values.
 */
data class ProductRatingItem(val telsaLioProduct: TelsaLioProductViewModel,
                             val productId : String,
                             val sku : String) : ViewBindingItem<ViewBinding>() {

    companion object {
        const val NO_VALUE = 0
    }

    override fun getLayout(): Int = R.layout.product_rating

    override fun createBinding(view: View): ViewBinding = ProductRatingBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ProductRatingBinding).run {
            ratingBar.rating = telsaLioProduct.rating
            ratingBar.numStars = telsaLioProduct.maxRating
            ratingText.text = root.context.getString(R.string.rating_number, telsaLioProduct.reviewCountText)
            ratingText.setOnClickListener(ClickActionListener(this@ProductRatingItem, this))
        }
    }
}
