package unnamed

import java.util.Locale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Null or empty input returns null without a report. A parse failure or bad pattern is reported to
 * Crashlytics and also returns null.
 */
fun parseDateTime(date: String?,
                  inFormat: String = "yyyy-MM-dd HH:mm:ss",
                  locale: Locale = Locale.getDefault())
: DateTime? =
    if (date.isNullOrEmpty().not()) {
        try {
            DateTimeFormat.forPattern(inFormat).withLocale(locale).parseDateTime(date)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    } else {
        null
    }

/**
 * Returns null when the date can't be parsed. The output pattern is built before parsing, so an
 * invalid outFormat is reported even for a null date.
 */
fun convertFormat(date: String?,
                  inFormat: String,
                  outFormat: String): String? {
    var result: String? = null
    try {
        val formatter = DateTimeFormat.forPattern(outFormat)
        val locale = Locale.getDefault()
        val inputDate = parseDateTime(date, inFormat, locale)
        if (inputDate != null) {
            result = formatter.print(inputDate)
        }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    return result
}

// Converts the date to the ISO-8601 pattern with milliseconds and zone; empty when it can't be parsed.
fun formatToIso(date: String?, inFormat: String): String {
    var result = ""
    try {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val locale = Locale.getDefault()
        val inputDate = parseDateTime(date, inFormat, locale)
        if (inputDate != null) {
            val formatted: String? = formatter.print(inputDate)
            if (formatted != null) {
                result = formatted
            }
        }
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    return result
}
