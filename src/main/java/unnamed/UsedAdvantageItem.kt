/*
 * Turns a UsedAdvantage into display strings. Every field is filled once in init, and null source
 * values become empty strings.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.UsedAdvantage
import java.text.ParseException
import java.text.SimpleDateFormat

class UsedAdvantageItem(usedAdvantage: UsedAdvantage) {
    var dateUsed: String
    var title: String
    var amount: String
    var orderId: String
    var orderAction :String
    var percent: String
    var route: String
    var hasPercent: Boolean

    init {
        this.dateUsed = usedAdvantage.dateUsed?.let {
            try {
                // Parses the stored timestamp and rewrites it as day, month and year separated by
                // slashes. Single-digit hours, minutes and seconds parse too. Text that fails to
                // parse is reported and kept unchanged, and a null date becomes an empty string.
                val formatter = SimpleDateFormat("yyyy-MM-dd H:m:s")
                val dateIn = formatter.parse(it)
                formatter.applyPattern("dd/MM/yyyy")
                formatter.format(dateIn)
            } catch (parseException: ParseException) {
                pulsarManager.crash(parseException)
                // keep the unparsed value
                it
            }
        } ?: ""

        this.title = usedAdvantage.title ?: ""
        this.amount = usedAdvantage.amount?.let { formatNumber(it.toDouble()) } ?: ""
        this.orderId = usedAdvantage.orderId.toString()
        this.orderAction = usedAdvantage.orderAction ?: ""
        // The text is built whatever the value holds, so hasPercent, not this string, tells
        // whether a percent exists.
        this.percent = "${usedAdvantage.percent} %"
        // When orderAction is null or empty, route falls back to the orders route string.
        this.route = if (orderAction.isNotEmpty()) orderAction else MobileApplication.context.getString(R.string.ROUTE_SRP_APP_ORDERS)
        this.hasPercent = usedAdvantage.percent?.isNotEmpty() == true
    }

}
