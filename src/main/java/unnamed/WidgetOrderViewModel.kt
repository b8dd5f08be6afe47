/*
 * Turns a stored order into display strings. The date becomes a short numeric date without the
 * year. The status has the words commande and colis removed and is then capitalized.
 */
package unnamed

import android.text.format.DateUtils
import com.cybevel.core.local.models.WidgetOrder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class WidgetOrderViewModel(order: WidgetOrder) {
    var orderId: Long = order.id
    var orderName: String = order.name ?: ""
    var orderDate: String = DateUtils.formatDateTime(
        null,
        (order.date?.let {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                // The date is parsed in the default locale and time zone and cut to whole seconds,
                // then multiplied back by 1000. A missing or unparsable date becomes 0, the epoch.
                format.parse(it)!!.time / 1000
            } catch (ex: ParseException) {
                0L
            }
        } ?: 0L) * 1000L,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NUMERIC_DATE
    )
    /**
     * Removal is case-insensitive and can happen anywhere, e.g. "Colis livre" becomes "livre"
     * before capitalize.
     */
    var orderStatus: String = order.status?.let { it.replace("(?i)commande".toRegex(), "").replace("(?i)colis".toRegex(), "").trim() }
        ?.let { StringHelper.capitalize(it) } ?: ""

    var orderAction: String? = order.action

    override fun toString(): String {
        return "WidgetOrderViewModel(id=$orderId, name='$orderName', date='$orderDate', status='$orderStatus')"
    }
}
