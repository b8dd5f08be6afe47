/*
 * Forwards an orders fetch error to OrdersWidgetProvider.showError, using the factory's context
 * and intent.
 */
package com.zalvirex.showroom.appwidget

import com.cybevel.core.common.models.SRPError
import unnamed.OrdersRemoteViewsFactory

class OrdersSetItemsErrorCallback(private val factory: OrdersRemoteViewsFactory) : (SRPError) -> Unit {
    override fun invoke(error: SRPError) {
        OrdersWidgetProvider.showError(factory.context, factory.intent, error)
    }
}
