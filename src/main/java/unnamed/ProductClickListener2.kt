/*
 * Handles clicks on the product screen. Type 0 tags the quantity event and starts a purchase of
 * the current product; any other type reloads the product.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.activity.ProductFragment

class ProductClickListener2(private val fragment: ProductFragment, private val type : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                // While productViewModel is null, a type-0 click does nothing: it neither tags nor
                // purchases. When a product is present, the tag goes out before the purchase
                // starts.
                fragment.viewModel.productViewModel?.let {
                    getPulsar().tag("FIREBASE_PRODUCT_SHEET_QUANTITY", mapOf(
                        "sale_name" to it.saleName,
                        "sale_id" to it.saleId,
                        "category_id" to it.catId,
                        "product_name" to it.name,
                        "product_id" to it.id))
                    fragment.purchaseComponent.startPurchase(it, fragment.viewModel.isMarketplace, fragment.viewModel.productId)
                }
            }

            else -> fragment.viewModel.reloadProduct()
        }
    }
}
