package unnamed

import com.cybevel.core.exposed.models.SearchFilter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

// Its curve-field and barcode members, library code, stand in Sect113Field.kt.
class DateFormatter {

    companion object {

        // Builds the tag and the message; neither is emitted.
        fun logFormat(tag: String, format: String, arg: Any?) {
            transportRuntimeTag(tag)
            String.format(format, arg)
        }

        /**
         * Any failure is reported to Crashlytics and gives null.
         */
        fun formatDate(date: Date, pattern: String): String? =
            try {
                DateTimeFormat.forPattern(pattern).print(DateTime(date))
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }

        fun convertDateFormat(dateString: String?, inFormat: String) = formatToIso(dateString, inFormat)

        fun transportRuntimeTag(tag: String?): String = "TransportRuntime.$tag"

        fun isMaxFilter(filter: SearchFilter) = filter.id?.endsWith("_max") == true

        fun isMinFilter(filter: SearchFilter) = filter.id?.endsWith("_min") == true

        /**
         * Reads a long system property, or returns the default value if the property hasn't been set.
         *
         * @param property Property name
         * @param defaultValue Default value
         * @return Property value
         * @throws IllegalStateException in case system property value is not recognized, or if the value is not in specified range
         */
        fun readLongPropertyInRange(
            property: String,
            defaultValue: Long,
            minValue: Long,
            maxValue: Long
        ): Long {
            // The default is returned without the range check; only a value that is set is
            // validated.
            var value = defaultValue
            getSystemProperty(property)?.let {
                value = it.toLongOrNull() ?: error("System property '$property' has unrecognized value '$it'")

                if (value !in minValue..maxValue)
                    error("System property '$property' should be in range $minValue..$maxValue, but is '$value'")
            }
            return value
        }

        /**
         * Same as [System.getProperty] but will return null if a security exception occurs.
         */
        fun getSystemProperty(key: String): String? = try {
            System.getProperty(key)
        } catch (ignored: SecurityException) {
            null
        }

        /**
         * Out-of-range values fail before toInt, so the narrowing never truncates. The default
         * minimum of 1 rejects zero and negatives.
         */
        fun readIntProperty(property: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            readLongPropertyInRange(property, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()


        fun readLongProperty(property: String, defaultValue: Long, minValue: Long = 1L, maxValue: Long = Long.MAX_VALUE): Long =
            readLongPropertyInRange(property, defaultValue, minValue, maxValue)

        /**
         * Null when parseDateTime gives null or formatting throws.
         */
        fun formatDateString(dateString: String?, outFormat: String = "dd/MM/yyyy"): String? {
            return try {
                val formatter = DateTimeFormat.forPattern(outFormat)
                parseDateTime(dateString)?.let { formatter.print(it) }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        /**
         * Least significant byte first: 0x01020304 is written as 04 03 02 01. Needs off + 3 within
         * bs.
         */
        fun writeIntLE(i: Int, bs: ByteArray, off: Int) {
            bs[off] = i.toByte()
            bs[off + 1] = (i ushr 8).toByte()
            bs[off + 2] = (i ushr 16).toByte()
            bs[off + 3] = (i ushr 24).toByte()
        }

        /**
         * Masking with 0xff stops sign extension; byte 0x80 adds 128, not -128.
         */
        fun readIntLE(bs: ByteArray, off: Int): Int =
            (bs[off].toInt() and 0xff) or
                    ((bs[off + 1].toInt() and 0xff) shl 8) or
                    ((bs[off + 2].toInt() and 0xff) shl 16) or
                    ((bs[off + 3].toInt() and 0xff) shl 24)

    }
}
