/*
 * Adapts a CmsBlock for carousel display: it copies the block's identifiers, wraps each raw item
 * as a CmsCarouselItem, and converts a column span, chosen from the carousel's item count, into
 * pixels.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.dpToPx
import com.cybevel.core.exposed.models.CmsBlock

data class CmsBlockViewModel(
        val cmsBlock: CmsBlock
) {
    val id = cmsBlock.id
    val blockTypeId = cmsBlock.blockTypeId
    val pageTypeId = cmsBlock.pageTypeId
    /**
     * A null item list yields an empty list, never null.
     */
    val items = cmsBlock.items?.map { CmsCarouselItem(it) }.orEmpty()
    val columnCount = MobileApplication.context.dpToPx(
            when (cmsBlock.parameters?.carouselParameter?.let {
                if (isConnected) it.nbItemDesktop
                else it.nbItemMobile
            }) {
                1, 2 -> CarouselColumnSpan.UP_TO_TWO_ITEMS
                3 -> CarouselColumnSpan.THREE_ITEMS
                4 -> CarouselColumnSpan.FOUR_ITEMS
                5 -> CarouselColumnSpan.FIVE_ITEMS
                6 -> CarouselColumnSpan.SIX_ITEMS
                7 -> CarouselColumnSpan.SEVEN_ITEMS
                8 -> CarouselColumnSpan.EIGHT_ITEMS
                else -> CarouselColumnSpan.OTHER_ITEMS
            }
    )
}
