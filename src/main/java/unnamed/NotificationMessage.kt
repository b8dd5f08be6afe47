/*
 * Copies a NorleNor message into display fields, formatting its timestamp as day/month/year with
 * 24-hour time.
 */
package unnamed

import com.norlenor.NorleNor
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class NotificationMessage(
        message: NorleNor.Message
) {
    val identifier: String = message.identifier
    val contentUrl: String? = message.contentUrl
    val title: String? = message.title
    val body: String? = message.body
    val date: String? = DateTimeFormat.forPattern("dd/MM/yyyy, HH:mm").print(DateTime(message.date.time))
    val openingUrl: String? = message.openingUrl
    var read: Boolean = message.isRead

    init {
        message.isPush
        message.isInApp
    }

    /**
     * Computed once at construction: true when the current time is more than seven days past the
     * message date, so it does not change while the object lives.
     */
    var expired: Boolean = DateTime().millis > DateTime(message.date.time).plusDays(7).millis
}
