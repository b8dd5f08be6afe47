/*
 * Loads the factory's orders by passing the success and error callbacks to the view model's
 * getOrders, then suspending until that job completes.
 */
package com.zalvirex.showroom.appwidget

import unnamed.OrdersRemoteViewsFactory

class OrdersSetItemsCoroutine(private val factory: OrdersRemoteViewsFactory) {
    suspend fun run() {
        val viewModel = factory.viewModel
        val setItemsCallback = OrdersSetItemsCallback(factory)
        val setItemErrorCallback = OrdersSetItemsErrorCallback(factory)

        viewModel.getOrders(setItemsCallback, setItemErrorCallback).join()
    }
}
