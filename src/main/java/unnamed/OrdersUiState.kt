/*
 * Derives list-ready state from an Orders result: flags for whether orders or sections exist,
 * section data, and order view models built with a null second argument.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.OrderViewModel
import com.cybevel.core.api.models.OrderResult
import com.cybevel.core.api.models.Orders

class OrdersUiState(val orders: Orders) {
    val hasOrders = orders.orders?.isNullOrEmpty() == false
    /**
     * hasSections is true whenever orders exist, even with no sections; a null section list counts
     * as empty.
     */
    val hasSections = hasOrders || orders.sections?.isEmpty() == false
    val sections: List<SectionData> = orders.sections?.map { SectionData(it) } ?: emptyList()
    val orderItems: List<OrderViewModel> =
        orders.orders?.map { OrderViewModel(OrderResult(it, null)) } ?: emptyList()
}
