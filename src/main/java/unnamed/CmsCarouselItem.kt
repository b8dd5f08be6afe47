package unnamed

import com.cybevel.core.exposed.models.CmsItem

/** One entry of a CMS block, as the carousel and title rows read it. */
data class CmsCarouselItem(val item: CmsItem) {
    val id = item.id
    val itemTypeId = item.itemTypeId
    val label = item.label
}
