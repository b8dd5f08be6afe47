/*
 * Handles clicks on a product, calling the adapter's product or purchase callback with the view
 * model and the holder's current binding adapter position. The two public constructors differ only
 * in argument order: adapter first selects mode 0, and view model first selects mode 1.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.ProductsAdapter
import com.zalvirex.showroom.viewmodels.ProductViewModel

class ProductAdapterClickListener private constructor(
    private val adapter: ProductsAdapter,
    private val productViewModel: ProductViewModel,
    private val holder: ProductsAdapter.ViewHolder,
    private val mode: Int
) : View.OnClickListener {

    constructor(
        adapter: ProductsAdapter,
        productViewModel: ProductViewModel,
        holder: ProductsAdapter.ViewHolder
    ) : this(adapter, productViewModel, holder, 0)

    constructor(
        productViewModel: ProductViewModel,
        adapter: ProductsAdapter,
        holder: ProductsAdapter.ViewHolder
    ) : this(adapter, productViewModel, holder, 1)

    override fun onClick(v: View?) = when (mode) {
        0 -> adapter.onProductClick.invoke(productViewModel, holder.bindingAdapterPosition)
        else -> {
            // In mode 1, a product that cannot be added to the cart falls back to the product
            // callback.
            if (productViewModel.canAddCart) {
                adapter.onPurchaseClick.invoke(productViewModel, holder.bindingAdapterPosition)
            } else {
                adapter.onProductClick.invoke(productViewModel, holder.bindingAdapterPosition)
            }
        }
    }
}
