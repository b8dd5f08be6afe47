/*
 * Shows one rating as a list item on the item_review layout: createBinding wraps the view as a
 * RatingCardBinding, and bind casts back to it, sets the review and runs ProductReviewBind with
 * this item.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductReviewBind
import com.cybevel.omega.exposed.GroupieFastItem

data class ReviewItem(
    val review: RatingItem
) : GroupieFastItem<Any, ViewBinding>() {
    override fun getLayout(): Int = R.layout.item_review

    override fun bind(adapter: Any, viewBinding: ViewBinding, position: Int) {
        (viewBinding as RatingCardBinding).bind {
            this.review = this@ReviewItem.review
            ProductReviewBind(this@ReviewItem).invoke(this)
        }
    }

    override fun createBinding(view: View): ViewBinding {
        return RatingCardBinding.bind(view)
    }

    override fun toString(): String = "ProductReviewItem(review=$review)"
}
