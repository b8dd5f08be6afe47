package unnamed

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zalvirex.showroom.R
import com.zalvirex.showroom.appwidget.OrdersSetItemsCoroutine
import kotlinx.coroutines.runBlocking

/** The rows of the orders widget's list: the client's orders, each opening its own route. */
class OrdersRemoteViewsFactory(val context: Context, val intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    val viewModel = WidgetViewModelOwner()

    var orders: OrdersResult? = null

    override fun onCreate() {}

    /** Runs on a binder thread, where the list may be loaded synchronously. */
    override fun onDataSetChanged() {
        runBlocking { OrdersSetItemsCoroutine(this@OrdersRemoteViewsFactory).run() }
    }

    override fun onDestroy() {}

    override fun getCount(): Int = orders?.items?.size ?: 0

    override fun getViewAt(position: Int): RemoteViews {
        val order = orders!!.items[position]
        return RemoteViews(context.packageName, R.layout.widget_order_item).apply {
            setTextViewText(R.id.orderName, order.orderName)
            setTextViewText(R.id.orderDate, order.orderDate)
            setTextViewText(R.id.orderStatus, order.orderStatus)
            setOnClickFillInIntent(R.id.orderItem, Intent().putExtra("com.zalvirex.showroom.EXTRA_ORDER_ACTION", order.orderAction))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = orders!!.items[position].orderId

    override fun hasStableIds(): Boolean = true
}
