package unnamed

import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.core.exposed.models.Sale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Every value is computed once at construction. The time-based flags and status are relative to
 * that moment and never refresh.
 */
class SaleModel(private val sale: Sale) {
    private val vpHomeUrl: String? = sale.vphome?.getOrNull(0)?.url
    private val brandVpHomeUrl: String? = sale.brandvphome?.getOrNull(0)?.url
    private val endDate: String? = sale.end
    private val brandId: Long? = sale.brandid
    private val name: String? = sale.name
    private val categories: List<CategoryNode> = sale.categories?.map { CategoryNode(it) } ?: emptyList()
    private val saleId: Long? = sale.id
    private val disclaimer: Disclaimer? = sale.disclaimer
    private val begin: String? = sale.begin
    private val endRaw: String? = sale.end
    /**
     * Uses the disclaimer's accept only when its type is supported, with a missing type checked as
     * -1. Otherwise, or when accept is null, it falls back to the sale action.
     */
    private val acceptLabel: String? = sale.disclaimer?.takeIf { DisclaimerStore.isSupportedType(it.type ?: -1L) }?.accept ?: sale.action
    /**
     * Unlike acceptLabel, this takes the disclaimer's accept whatever its type.
     */
    private val acceptOrAction: String? = sale.disclaimer?.accept ?: sale.action
    private val hasHomeImage: Boolean = sale.home?.getOrNull(0)?.url != null

    init {
        // Media URLs read without being stored
        sale.sharehome?.getOrNull(0)?.url
        sale.vphome?.getOrNull(0)?.url
    }

    private val hasBrandImage: Boolean = sale.brand?.getOrNull(0)?.url != null

    init {
        // Media URLs read without being stored
        sale.brandvphome?.getOrNull(0)?.url
        sale.pictos?.getOrNull(0)?.url
    }

    /**
     * True only for a disclaimer that has a type which is not supported. No disclaimer or no type
     * gives false.
     */
    private val hasTypedDisclaimer: Boolean = disclaimer?.type?.let { !DisclaimerStore.isSupportedType(it) } ?: false

    init {
        sale.end
    }

    /**
     * True only when categories exist and are non-empty.
     */
    private val hasCategories: Boolean = sale.categories?.isNullOrEmpty() == false
    /**
     * Requires an action and, when a disclaimer exists, its accept as well.
     */
    private val hasAction: Boolean = sale.action != null && (sale.disclaimer == null || sale.disclaimer?.accept != null)
    private val hasValidBegin: Boolean = sale.begin?.let {
        try {
            // Parses with a fixed pattern in the default locale. A missing begin or a parse
            // failure, which is logged, gives false.
            dq.a("yyyy-MM-dd HH:mm:ss")
                    .i(Locale.getDefault())
                    .b(it)
                    .i()
        } catch (e: ParseException) {
            getLogger().crash(e)
            false
        }
    } ?: false
    /**
     * A missing or unparseable end counts as not ending soon.
     */
    private val endingSoon: Boolean = sale.end?.let {
        try {
            val end = dq.a("yyyy-MM-dd HH:mm:ss")
                    .i(Locale.getDefault())
                    .b(it)
            Days.j(DateTime(), end).g() <= 1
        } catch (e: ParseException) {
            getLogger().crash(e)
            false
        }
    } ?: false
    private val hasValidEnd: Boolean = sale.end?.let {
        try {
            dq.a("yyyy-MM-dd HH:mm:ss")
                    .i(Locale.getDefault())
                    .b(it)
                    .i()
        } catch (e: ParseException) {
            getLogger().crash(e)
            false
        }
    } ?: false
    /**
     * Branches are tried in order and the first match wins. Null results when begin is missing,
     * fails to parse or matches none.
     */
    private val status: String? = begin?.let {
        try {
            val begin = dq.a("yyyy-MM-dd HH:mm:ss")
                    .i(Locale.getDefault())
                    .b(it)
            val now = DateTime()
            when {
                begin.t() < hq.c(now) -> "ventes en cours"
                // Both property pairs of begin and now must be equal.
                DateTime.Property(begin, begin.b().O()) == DateTime.Property(now, now.b().O()) &&
                DateTime.Property(begin, begin.b().h()) == DateTime.Property(now, now.b().h()) -> "ventes du jour"
                begin.g() -> "ventes à venir"
                else -> null
            }
        } catch (e: ParseException) {
            getLogger().crash(e)
            null
        }
    }

    fun getSale(): Sale {
        return sale
    }

    fun getVpHomeUrl(): String? {
        return vpHomeUrl
    }

    fun getBrandVpHomeUrl(): String? {
        return brandVpHomeUrl
    }

    fun getEndDate(): String? {
        return endDate
    }

    /**
     * Returns null when end is missing or fails to parse, logging the parse error.
     */
    fun formatEnd(pattern: String): String? {
        val end = sale.end
        return if (end != null) {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(end)
                // Reformats the parsed end with the caller's pattern, e.g. an end of "… 18:00:00"
                // with pattern "HH:mm" gives "18:00".
                return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                getLogger().crash(e)
                null
            }
        } else null
    }

    fun getBrandId(): Long? {
        return brandId
    }

    fun getName(): String? {
        return name
    }

    fun getCategories(): List<CategoryNode> {
        return categories
    }

    fun getSaleId(): Long? {
        return saleId
    }

    fun getDisclaimer(): Disclaimer? {
        return disclaimer
    }

    fun getBegin(): String? {
        return begin
    }

    fun getEndRaw(): String? {
        return endRaw
    }

    fun getAcceptLabel(): String? {
        return acceptLabel
    }

    fun getAcceptOrAction(): String? {
        return acceptOrAction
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

    fun getEndingSoon(): Boolean {
        return endingSoon
    }

    fun hasValidEnd(): Boolean {
        return hasValidEnd
    }

    fun getStatus(): String? {
        return status
    }

}
