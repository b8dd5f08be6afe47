/*
 * GroupieFastItem that shows a review section title in item_rating_review_title. createBinding
 * wraps the view in ItemRatingReviewTitleBinding, and bind passes that binding a
 * ProductReviewTitleBind made from this item.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductReviewTitleBind
import com.cybevel.omega.exposed.GroupieFastItem

data class ProductReviewTitleItem(val title: String) : GroupieFastItem<ItemAdapter, ItemRatingReviewTitleBinding>() {
    override fun bind(adapter: ItemAdapter, viewBinding: ItemRatingReviewTitleBinding, position: Int) {
        viewBinding.bind(ProductReviewTitleBind(this))
    }

    override fun getLayout() = R.layout.item_rating_review_title

    override fun createBinding(view: View): ItemRatingReviewTitleBinding {
        return ItemRatingReviewTitleBinding.bind(view)
    }
}
