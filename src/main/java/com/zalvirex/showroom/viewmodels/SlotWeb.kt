package com.zalvirex.showroom.viewmodels

import com.cybevel.core.exposed.models.TemplateAttribute
import unnamed.BindingHelper
import unnamed.SlotBase

data class SlotWeb(private val id: String, val attributes: TemplateAttribute, var shouldReload: Boolean) : SlotBase(id) {
    val url = attributes.url
    private val pageType = attributes.pageType
    val borderColor = BindingHelper.parseColor(attributes.borderColor)

    init {
        // Runs for every construction, copy() included; the count is never decreased here.
        webViewCount++
    }

    override fun getId() = id
    override fun getTemplatePageType() = pageType

    companion object {
        // Number of SlotWeb instances created
        var webViewCount = 0
    }
}
