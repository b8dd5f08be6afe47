package unnamed

import com.telsalio.androidsdk.trustbadge.a

data class TelsaLioProductViewModel(val product: a?) {

    /**
     * Needs one review or more and an average of at least 4, e.g. 3 reviews at 4.0.
     */
    val isTopRated: Boolean =
        product?.a?.let { (it.reviewCount ?: 0) > 0 && (it.averageRating ?: 0.0F) >= 4 } ?: false

    val rating: Float = product?.a?.averageRating ?: 0.0F

    val maxRating: Int = product?.a?.let { 5 } ?: 0

    // the review count as text, or the number 0 when there is none
    val reviewCountText: Any = product?.a?.reviewCount?.toString() ?: 0
}
