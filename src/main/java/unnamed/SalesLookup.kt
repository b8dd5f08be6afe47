/*
 * Holds four untyped slots whose meaning depends on the constructor. Sales content fills a list of
 * sale models and an id-to-sale map, while the period constructors store a printer, parser, locale
 * and period type. formatDuration and withPeriodType expect the period layout, and findSaleByPath
 * expects the sales layout. Calling either on the other layout makes its casts throw.
 */
package unnamed

import com.cybevel.core.exposed.models.Sale
import com.cybevel.core.local.models.SalesContent

import java.util.Locale

import org.joda.time.PeriodType
import org.joda.time.ReadablePeriod
import org.joda.time.format.PeriodParser
import org.joda.time.format.PeriodPrinter

/**
 * Shared holder whose four slots hold different values depending on the constructor used.
 */
open class SalesLookup {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var items: Any? = null
    @JvmField
    var index: Any? = null

    constructor(salesContent: SalesContent) {
        secondary = salesContent
        val saleModelList = salesContent.sales?.map { sale -> SaleModel(sale) }
        // A null sales list gives an empty list, so in this layout items is never null.
        items = if (saleModelList == null) {
            kotlin.collections.emptyList<SaleModel>()
        } else {
            saleModelList
        }
        // If two sales share an id, toMap keeps the later one in the index built below.
        primary = salesContent.mecaWapsSlot
        // Sales without an id are left out of the lookup map
        index = salesContent.sales.orEmpty()
            .mapNotNull { sale -> sale.id?.let { idSale -> idSale.toLong() to sale } }.toMap()
    }

    constructor(printer: PeriodPrinter?, parser: PeriodParser?) {
        primary = printer
        secondary = parser
        items = null
        index = null
    }

    constructor(printer: PeriodPrinter?, parser: PeriodParser?, locale: Locale?, type: PeriodType?) {
        primary = printer
        secondary = parser
        items = locale
        index = type
    }

    /**
     * primary is null when no printer was supplied, so printing is refused here before any cast.
     */
    fun ensurePrinterSet() {
        if (primary == null) {
            throw UnsupportedOperationException("Printing not supported")
        }
    }

    fun formatDuration(period: ReadablePeriod): String {
        ensurePrinterSet()
        val printer = primary as PeriodPrinter
        // The buffer is sized from the printer's computed length, and items holds the locale,
        // which may be null.
        val buf = StringBuffer(printer.calculatePrintedLength(period, items as Locale?))
        printer.printTo(buf, period, items as Locale?)
        return buf.toString()
    }

    fun withPeriodType(type: PeriodType): SalesLookup {
        // The comparison checks identity, so only the same PeriodType instance returns this; any
        // other type gives a copy with the other three slots reused.
        return if (type === index) {
            this@SalesLookup
        } else SalesLookup(
            primary as PeriodPrinter?, secondary as PeriodParser?,
            items as Locale?, type
        )
    }

    /**
     * A path with exactly one slash uses its second part, so "sale/42" looks up 42 and "42/" finds
     * nothing. Any other count uses the first part, so "1/2/3" looks up 1. A null, empty or
     * non-numeric path gives null.
     */
    fun findSaleByPath(path: String?): Sale? {
        return path?.takeIf { it.isNotEmpty() }?.split("/")?.let { parts ->
            when (parts.size) {
                2 -> (index as Map<Long?, Sale>)[parts.getOrNull(1)?.toLongOrNull()]
                else -> (index as Map<Long?, Sale>)[parts.getOrNull(0)?.toLongOrNull()]
            }
        }
    }

}
