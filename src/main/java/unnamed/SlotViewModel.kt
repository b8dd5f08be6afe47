/*
 * Turns a slot and its template into the content items the slot shows, together with layout sizes
 * and analytics tags. Each slot id is routed by its prefix to a sale, to ad banners, to a web item
 * or to a CMS item, and ids whose lookup fails add nothing.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.SlotSale
import com.zalvirex.showroom.viewmodels.SlotWeb
import com.cybevel.core.exposed.models.Slot
import com.cybevel.core.exposed.models.Template

class SlotViewModel(
    val slot: Slot,
    val sales: SalesLookup,
    val waps: WapsViewModel?,
    val divider: Int,
    val shouldReload: Boolean
) {
    val template: Template? = slot.template
    val noPodium: Boolean = template?.attributes?.nopodium ?: false
    val noStory: Boolean = template?.attributes?.nostory ?: false
    val comingSale: Boolean = template?.attributes?.comingsale ?: false
    /**
     * A missing or non-positive template column falls back to divider; for example, column 0 with
     * divider 2 gives 2.
     */
    val column: Int = template?.column?.takeIf { it > 0 } ?: divider
    /**
     * The row follows the same rule as a Double; for example, row 3 gives 3.0, and a missing row
     * with divider 2 gives 2.0.
     */
    val row: Double = template?.row?.takeIf { it > 0 }?.toDouble() ?: divider.toDouble()
    /**
     * flatMap lets each id give zero, one or many items, and a null id list gives an empty list.
     */
    val items: List<SlotBase> = slot.id?.flatMap { id ->
        when {
            id.startsWithAny("VP/", "FLASH/") -> {
                sales.findSaleByPath(id)?.let { listOf(SlotSale(id, it, column, row)) } ?: emptyList()
            }
            // An ad id can give several banners, one for each media of the matching slot.
            id.startsWithAny("AD/") -> {
                waps?.findSlot(id)?.medias?.map { 
                    BannerModel(id, it) 
                } ?: emptyList()
            }
            id.startsWithAny("WEB/") -> {
                template?.attributes?.let {
                    listOf(SlotWeb(id, it, shouldReload))
                } ?: emptyList()
            }
            id.startsWithAny("CMS/") -> {
                template?.attributes?.let {
                    listOf(SlotCms(id, it))
                } ?: emptyList()
            }
            else -> emptyList()
        }
    } ?: emptyList()

    val onViewTags = slot.analytics?.onView ?: emptyList()
    val onClickTags = slot.analytics?.onClick ?: emptyList()

    /**
     * Equality and hashCode use only the five constructor values; the derived fields are left out
     * because they are computed from these.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotViewModel) return false

        if (slot != other.slot) return false
        if (sales != other.sales) return false
        if (waps != other.waps) return false
        if (divider != other.divider) return false
        if (shouldReload != other.shouldReload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slot.hashCode()
        result = 31 * result + sales.hashCode()
        result = 31 * result + (waps?.hashCode() ?: 0)
        result = 31 * result + divider
        result = 31 * result + (if (shouldReload) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SlotViewModel(slot=$slot, sales=$sales, waps=$waps, divider=$divider, shouldReload=$shouldReload)"
    }
}
