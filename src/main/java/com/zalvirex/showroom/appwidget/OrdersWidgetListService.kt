package com.zalvirex.showroom.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.OrdersRemoteViewsFactory

/** Serves the orders widget's list. */
class OrdersWidgetListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = OrdersRemoteViewsFactory(applicationContext, intent)
}
