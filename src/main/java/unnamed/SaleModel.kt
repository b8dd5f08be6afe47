/*
 * Precomputes display values from a Sale at construction: picture flags, disclaimer-dependent
 * labels and date-based states. Dates use the pattern yyyy-MM-dd HH:mm:ss; a parse failure goes to
 * getPulsar().crash and yields false or null. Since every flag is evaluated once, time-based ones
 * such as endingSoon reflect when the model was built, and the hasX functions only return them.
 */
package unnamed

import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.core.exposed.models.Sale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

class SaleModel(val sale: Sale) {
    val vpHomeUrl: String? = sale.vphome?.getOrNull(0)?.url
    val brandVpHomeUrl: String? = sale.brandvphome?.getOrNull(0)?.url
    val endDate: String? = sale.end
    val brandId: Long? = sale.brandid
    val name: String? = sale.name
    val categories: List<CategoryNode> = sale.categories?.map { CategoryNode(it) } ?: emptyList()
    val saleId: Long? = sale.id
    val disclaimer: Disclaimer? = sale.disclaimer
    val begin: String? = sale.begin
    val endRaw: String? = sale.end
    /**
     * The disclaimer's accept text is used only when DisclaimerStore reports its type (or -1 if
     * missing) as accepted and that text is non-null; otherwise sale.action is used.
     */
    val acceptLabel: String? = sale.disclaimer?.takeIf { DisclaimerStore.isAccepted(it.type ?: -1L) }?.accept ?: sale.action
    /**
     * Unlike acceptLabel, this prefers the disclaimer's accept text whether or not it was
     * accepted.
     */
    val acceptOrAction: String? = sale.disclaimer?.accept ?: sale.action
    val hasHomeImage: Boolean = sale.home?.getOrNull(0)?.url != null

    init {
        // Media URLs read without being stored
        sale.sharehome?.getOrNull(0)?.url
        sale.vphome?.getOrNull(0)?.url
    }

    val hasBrandImage: Boolean = sale.brand?.getOrNull(0)?.url != null

    init {
        // Media URLs read without being stored
        sale.brandvphome?.getOrNull(0)?.url
        sale.pictos?.getOrNull(0)?.url
    }

    /**
     * True only for a disclaimer with a non-null type that DisclaimerStore has not accepted; false
     * when either is missing.
     */
    val hasTypedDisclaimer: Boolean = disclaimer?.type?.let { !DisclaimerStore.isAccepted(it) } ?: false

    init {
        sale.end
    }

    /**
     * The safe call yields null for null categories, so comparing with false makes both null and
     * empty lists false.
     */
    val hasCategories: Boolean = sale.categories?.isNullOrEmpty() == false
    /**
     * Requires an action and, when a disclaimer exists, its accept text too.
     */
    val hasAction: Boolean = sale.action != null && (sale.disclaimer == null || sale.disclaimer?.accept != null)
    val hasValidBegin: Boolean = sale.begin?.let {
        try {
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withLocale(Locale.getDefault())
                    .parseDateTime(it)
                    .isBeforeNow
        } catch (e: IllegalArgumentException) {
            getPulsar().crash(e)
            false
        }
    } ?: false
    val endingSoon: Boolean = sale.end?.let {
        try {
            val end = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withLocale(Locale.getDefault())
                    .parseDateTime(it)
            // daysBetween counts whole days, so an end 1 day 23 hours away gives 1 and counts as
            // ending soon; ends already past give zero or less and also count.
            Days.daysBetween(DateTime(), end).days <= 1
        } catch (e: IllegalArgumentException) {
            getPulsar().crash(e)
            false
        }
    } ?: false
    /**
     * Same parse as hasValidBegin but on end, so true means the sale has already ended.
     */
    val hasValidEnd: Boolean = sale.end?.let {
        try {
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withLocale(Locale.getDefault())
                    .parseDateTime(it)
                    .isBeforeNow
        } catch (e: IllegalArgumentException) {
            getPulsar().crash(e)
            false
        }
    } ?: false
    val status: String? = begin?.let {
        try {
            val begin = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .withLocale(Locale.getDefault())
                    .parseDateTime(it)
            val now = DateTime()
            // Checked in order: a begin already past gives ventes en cours, so the same-day branch
            // only catches a later time today, such as 18:00 when it is 10:00.
            when {
                begin.millis < now.millis -> "ventes en cours"
                begin.year() == now.year() &&
                begin.dayOfYear() == now.dayOfYear() -> "ventes du jour"
                begin.isAfterNow -> "ventes à venir"
                else -> null
            }
        } catch (e: IllegalArgumentException) {
            getPulsar().crash(e)
            null
        }
    }

    /**
     * Returns null when end is missing or unparseable, the latter also being reported to
     * getPulsar().crash.
     */
    fun formatEnd(pattern: String): String? {
        val end = sale.end
        return if (end != null) {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(end)
                return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                getPulsar().crash(e)
                null
            }
        } else null
    }

    fun hasHomeImage(): Boolean {
        return hasHomeImage
    }

    fun hasBrandImage(): Boolean {
        return hasBrandImage
    }

    fun hasTypedDisclaimer(): Boolean {
        return hasTypedDisclaimer
    }

    fun hasCategories(): Boolean {
        return hasCategories
    }

    fun hasAction(): Boolean {
        return hasAction
    }

    fun hasValidBegin(): Boolean {
        return hasValidBegin
    }

    fun hasValidEnd(): Boolean {
        return hasValidEnd
    }

}
