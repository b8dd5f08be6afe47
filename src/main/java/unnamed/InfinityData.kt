/*
 * Copies an Infinity's URL and button and the values of its cart request. Each number falls back
 * to 0 when there is no cart request, so 0 also means the request was missing.
 */
package unnamed

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.Infinity

class InfinityData(infinity: Infinity) {
    val url : String? = infinity.url
    val button : Button? = infinity.button
    val cartRequestId : Long = infinity.cartRequest?.id ?: 0

    init {
        // The cart request type is read but not kept
        infinity.cartRequest?.type
    }

    val saleId : Long = infinity.cartRequest?.saleId ?: 0
    val quantity : Int = infinity.cartRequest?.quantity ?: 0
    val productId : Long = infinity.cartRequest?.productId ?: 0
    val sizedId : Long = infinity.cartRequest?.sizedId ?: 0
}
