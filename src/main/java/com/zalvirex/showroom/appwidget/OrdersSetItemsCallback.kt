/*
 * Receives an orders result with a success flag and always stores it on the factory, even on
 * failure. On success, it shows or hides the widget error through OrdersWidgetProvider, depending
 * on the list.
 */
package com.zalvirex.showroom.appwidget

import com.zalvirex.showroom.extensions.getAccountLabel
import com.cybevel.core.common.models.ApplicationError
import unnamed.OrdersRemoteViewsFactory
import unnamed.OrdersResult

class OrdersSetItemsCallback(private val factory: OrdersRemoteViewsFactory) : (OrdersResult, Boolean) -> Unit {
    override fun invoke(orders: OrdersResult, isSuccess: Boolean) {
        factory.orders = orders

        if (isSuccess) {
            // A null items list is not treated as failed, so it hides the error; only a non-null
            // empty list shows one.
            val isFetchedFailed = orders.items?.isEmpty() == true
            if (isFetchedFailed) {
                // an empty order list is reported as an error
                OrdersWidgetProvider.showError(
                        factory.context,
                        factory.intent,
                        ApplicationError(factory.context.resources.getAccountLabel())
                )
            } else {
                OrdersWidgetProvider.hideError(factory.context, factory.intent)
            }
        }
    }
}
