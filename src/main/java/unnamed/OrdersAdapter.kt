package unnamed

import com.cybevel.omega.exposed.GroupieFastAdapter

/**
 * The orders list: section headers and order rows.
 */
class OrdersAdapter : GroupieFastAdapter<OrdersAdapter>()
