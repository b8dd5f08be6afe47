/*
 * Slot with a caller-supplied id whose url and page type come from template attributes.
 * Construction also passes the border color to BindingHelper.parseColor.
 */
package unnamed

import com.cybevel.core.exposed.models.TemplateAttribute

data class SlotCms(override val id: String, val attributes: TemplateAttribute) : SlotBase(id) {

    private val url: String? = attributes.url
    override val pageType: Int? = attributes.pageType

    init {
        BindingHelper.parseColor(attributes.borderColor)
    }
}
