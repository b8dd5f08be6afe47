/*
 * Turns CmsData blocks into Groupie items for a CMS page, or into a single web view item when the
 * page type or any block is not rendered natively. firstBlockId, taken from the first block,
 * decides which path is used and suffixes the preference keys that parse sets or removes.
 */
package com.zalvirex.showroom.viewmodels

import com.zalvirex.showroom.androidviewmodels.HomeAndroidViewModel
import com.cybevel.core.exposed.models.CmsData
import com.cybevel.omega.exposed.GroupieFastItem
import unnamed.CmsBlockViewModel
import unnamed.CmsCarouselItem2
import unnamed.CmsTitleItem
import unnamed.WebViewItem
import unnamed.putString
import unnamed.remove

data class CmsDataViewModel(val cmsData: CmsData) {

    val blockItems = cmsData.blocks?.map { CmsBlockViewModel(it) } ?: emptyList()
    val firstBlockId = blockItems.firstOrNull()?.pageTypeId

    fun parse(web: SlotWeb?): List<GroupieFastItem<*, *>> {
        val result = mutableListOf<GroupieFastItem<*, *>>()

        var isWebViewFallback = false
        // Replaces everything built so far with one WebViewItem and marks the fallback. With a
        // null web it returns at once, leaving the partial result in place and the flag false.
        fun webViewFallback() {
            if (web == null) return
            result.clear()
            web.shouldReload = true
            result.add(WebViewItem(web))
            putString("PREF_CMS_PAGE_TO_FALLBACK_URL$firstBlockId", web.url)
            isWebViewFallback = true
        }

        //If there are "unsupported page types", we'll fallback to WebView equivalent.
        if (HomeAndroidViewModel.SUPPORTED_CMS_PAGES.contains(firstBlockId)) {
            outerLoop@ for (block in blockItems) {
                // Blocks of types 33 then 34 give title items followed by a carousel. A third
                // block of type 35 would discard both and yield only the web view.
                when (block.blockTypeId) {
                    //Titles
                    33 -> {
                        for (item in block.items) {
                            when (item.itemTypeId) {
                                6 -> result.add(CmsTitleItem(item.label, null, false))
                                else -> {
                                    webViewFallback()
                                    break@outerLoop
                                }
                            }
                        }
                    }
                    //Carousels
                    34 -> {
                        result.add(CmsCarouselItem2(block.items, block, null))
                    }
                    else -> {
                        webViewFallback()
                        break
                    }
                }
            }
        } else {
            webViewFallback()
        }

        // This also runs when web is null and no fallback could be made, so the page's fallback
        // key is removed in that case too.
        if (!isWebViewFallback) {
            web?.url?.let { remove("""PREF_WEBVIEW_HEIGHT$it""") }
            remove("""PREF_CMS_PAGE_TO_FALLBACK_URL$firstBlockId""")
        }

        return result
    }

}
