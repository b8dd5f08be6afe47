/*
 * Binds a product's name and pricing block: current price, struck-through reduction, discount
 * bubble, a "from" prefix for multiple prices, eco-participation amount and price disclaimer, each
 * hidden when the product lacks it.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.zalvirex.showroom.viewmodels.ProductViewModel

data class NameItem(
        val product: ProductViewModel
) : ViewBindingItem<ProductGroupNameBinding>() {

    override fun createBinding(view: View): ProductGroupNameBinding = ProductGroupNameBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.product_group_name
    }

    override fun bind(viewBinding: ProductGroupNameBinding, position: Int) {
        with(viewBinding) {
            productName.text = product.name.fromHtml2()
            priceText.text = product.priceText
            priceText.isVisible = product.hasPriceText
            priceStrokeText.text = product.reductionText
            // The strike-through flag is combined with or, so the flags the view already has are
            // kept and a rebind changes nothing.
            priceStrokeText.paintFlags = priceStrokeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            priceStrokeText.isVisible = product.hasReductionText
            // Discount bubble
            val discountText = product.getDiscountText(root.context)
            discountBubble.text = discountText
            // The bubble shows only when getDiscountText returns text for this context.
            discountBubble.isVisible = discountText != null
            multipriceText.isVisible = product.multiprice
            multipriceText.text = root.context.getString(R.string.core_from_simple).capitalize()
            ecopartText.isVisible = product.hasEcoPartPrice
            ecopartText.text = root.context.run {
                (product.ecoPart?.ecoPartPriceDea ?: product.ecoPart?.ecoPartPriceDeee)
                        ?.let { String.format(getString(R.string.product_ecopart), formatNumber(it.toDouble())) }
            }
            priceDisclaimer.isVisible = product.priceInfo.isNullOrEmpty().not()
            priceDisclaimer.text = product.priceInfo
        }
    }

    override fun getId(): Long {
        // Uses the hash of the product id, or 0 when the product has no id.
        return product.id?.hashCode()?.toLong() ?: 0
    }
}
