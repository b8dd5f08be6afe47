/*
 * Rating listener for a product screen. Errors are logged as crashes, and a loaded rating adds a
 * rating item to the fragment's purchase group only when it is top rated.
 */
package unnamed

import android.os.Message
import com.zalvirex.showroom.activity.ProductFragment
import com.telsalio.androidsdk.trustbadge.a
import kotlin.collections.listOf

class TelsaLioCallback(
    private val productId: String,
    private val fragment: ProductFragment,
    private val reviewSource: String,
) :
    RatingListener {

    override fun onError(errorMessage: Message) {
        Throwable(errorMessage.toString()).logCrash()
    }

    override fun onProductLoaded(telsaLioProduct: a) {
        // Ignores a result whose product id differs from the one the fragment's view model now
        // holds.
        if (productId != fragment.viewModel.productId) {
            return
        }

        val productViewModel = TelsaLioProductViewModel(telsaLioProduct)
        if (productViewModel.isTopRated) {
            fragment.purchaseGroup.update(listOf(ProductRatingItem(productViewModel, productId, reviewSource)))
        }
    }
}
