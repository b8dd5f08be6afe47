/*
 * Copies a CmsItem's fields into read-only properties when constructed. isRound is true only for
 * the exact format "round", and onClickTags is empty whenever analytics or its onClick list is
 * null.
 */
package unnamed

import com.cybevel.core.exposed.models.AnonymousTag
import com.cybevel.core.exposed.models.CmsItem

data class CmsItemViewModel(val cmsItem: CmsItem) {

    val id: Long? = cmsItem.id
    val name = cmsItem.name
    val position = cmsItem.position
    val itemTypeId: Int? = cmsItem.itemTypeId
    val htmlContent = cmsItem.htmlContent
    val imageUrl: String? = cmsItem.imageUrl
    val redirectLink: String? = cmsItem.redirectLink
    val label: String? = cmsItem.label
    val isRound: Boolean = cmsItem.imageFormat == "round"
    val labelPosition = cmsItem.labelPosition
    val onClickTags: List<AnonymousTag> = cmsItem.analytics?.onClick ?: emptyList()
}
