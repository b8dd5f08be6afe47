package unnamed

import org.joda.time.DateTime
import org.joda.time.Days

object DateUtils {
    /**
     * Whole days from now until [date] ("yyyy-MM-dd HH:mm:ss"): 0 on its last day, negative once
     * it has passed or when it can't be read.
     */
    @JvmStatic
    fun daysLeft(date: String?): Long {
        val end = parseDateTime(date) ?: return -1L
        val now = DateTime.now()
        val days = Days.daysBetween(now, end).days.toLong()
        return if (end.isBefore(now) && days == 0L) -1L else days
    }
}
