/*
 * A product fragment that reacts to a change of size. It merges the new size's product and offer
 * ids into the nested bundle inside its arguments, then reloads from those arguments.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zalvirex.showroom.activity.ProductFragment

class SizeSelectFragment : ProductFragment() {
    override fun onSizeChanged(size: ProductSizeViewModel) {
        // Picking the offer already shown does nothing.
        if (size.id == viewModel.currentOfferId) return

        // When arguments is null, args is null too and onArgumentsChanged receives null.
        val args = arguments?.apply {
            bundleOf(
                "com.zalvirex.showroom.EXTRA_PRODUCT_ID" to size.productId,
                "com.zalvirex.showroom.EXTRA_OFFER_ID" to size.id
            ).let { newBundle ->
                val bundle: Bundle = getBundle("com.cybevel.vortex.EXTRA_BUNDLE") ?: Bundle()
                // putAll overwrites any existing product and offer id keys and keeps the bundle's
                // other entries.
                bundle.putAll(newBundle)

                putBundle("com.cybevel.vortex.EXTRA_BUNDLE", bundle)
            }
        }
        onArgumentsChanged(args)
    }
}
