/*
 * Adapts a grid block for display and passes the shared sales, waps and reload settings, plus one
 * derived column count, down into each slot model.
 */
package unnamed

import com.cybevel.core.exposed.models.GridBlock

data class BlockViewModel(
    val gridBlock: GridBlock,
    val sales: SalesLookup,
    val waps: WapsViewModel?,
    val shouldReload: Boolean
) {

    /**
     * A null or zero divider falls back to 3 when isConnected holds, else to 2.
     */
    val columnCount = gridBlock.divider?.takeIf { it > 0 } ?: if(isConnected) 3 else 2

    /**
     * Slots whose models end up with no items are dropped, and null slots give an empty list.
     */
    val slotItems: List<SlotViewModel> = gridBlock.slots?.map {
        SlotViewModel(it, sales, waps, columnCount, shouldReload)
    }?.filter {
        it.items.isNotEmpty()
    } ?: emptyList()

    val title: String? = gridBlock.title

    private val template = gridBlock.template

    val timerEnabled: Boolean = template?.attributes?.timer ?: false

    val templateType: Int? = template?.type

    val backgroundColor: Int? = template?.attributes?.backgroundColor?.let { BindingHelper.parseColor(it) }

}
