/*
 * Wraps a web template's URL, page type and parsed border colour as a grid slot, counting every
 * construction in a shared companion counter.
 */
package com.zalvirex.showroom.viewmodels

import com.cybevel.core.exposed.models.TemplateAttribute
import unnamed.BindingHelper
import unnamed.SlotBase

data class SlotWeb(override val id: String, val attributes: TemplateAttribute, var shouldReload: Boolean) : SlotBase(id) {
    val url = attributes.url
    override val pageType = attributes.pageType
    val borderColor = BindingHelper.parseColor(attributes.borderColor)

    init {
        // Also runs for copy(), which builds a new instance.
        webViewCount++
    }

    companion object {
        // Number of SlotWeb instances created
        var webViewCount = 0
    }
}
