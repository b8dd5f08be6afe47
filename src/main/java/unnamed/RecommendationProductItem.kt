/*
 * Shows one recommended product in a list row and logs an analytics view event each time the row
 * is bound.
 */
package unnamed

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.holo2.exposed.with

data class RecommendationProductItem(
    private val fragment: Fragment,
    val product: ProductViewModel,
) : ViewBindingItem<RecoItemBinding>() {

    override fun createBinding(view: View): RecoItemBinding = RecoItemBinding.bind(view)

    override fun bind(binding: RecoItemBinding, position: Int) {
        with(binding) {
            val medias = product.medias
            // Loads the first media's url, or null when the product has no media.
            picture.with(fragment).load(medias.firstOrNull()?.url)
            price.text = product.priceText
            // The name is parsed as HTML; a null name shows as empty text.
            brand.text = HtmlCompat.fromHtml(product.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            root.setOnClickListener(ProductClickListener3(this@RecommendationProductItem, binding, position))
            // Each bind sends a view-item-list event with the row position, the sale id as list id
            // and a fixed list name.
            root.context.let { context ->
                context.getPulsar()
                    .viewItemList(
                        product = product.toPulsarProduct(context = context, position = position),
                        itemListId = product.saleId?.toString(),
                        itemListName = "Accueil vente"
                    )
            }
        }
    }

    /**
     * Every instance returns the same id.
     */
    override fun getId(): Long = -4

    override fun getLayout(): Int = R.layout.item_product_recommendation_list
}
