/*
 * Wraps a ProductSection for display, copying its fields and computing an HTML preview and two
 * flags once at construction. The section type decides how block titles and texts are joined
 * before fromHtml2 parses them. Types other than 5, 11 and 16 have no preview and count as
 * unsupported.
 */
package com.zalvirex.showroom.viewmodels

import android.text.Spanned
import com.cybevel.core.exposed.models.ProductBlock
import com.cybevel.core.exposed.models.ProductSection
import unnamed.fromHtml2
import unnamed.wrapBold

data class ProductSectionViewModel(
    val section: ProductSection,
) {
    val type = section.type
    val icon = section.icon
    val title = section.title
    val action = section.action
    val blocks = section.blocks
    val webviewUrl = section.webviewUrl
    /**
     * A null id list becomes empty, so hasMerchantProductIds is false rather than null.
     */
    val merchantProductIds = section.merchantProductIds.orEmpty()
    /** True once the section's full text is shown; the arrow then stays visible. */
    var expanded = false

    val previewText: Spanned? = when (type) {
        5 -> {
            // Blocks without text are dropped; a null block list gives a null preview.
            section.blocks
                ?.mapNotNull(ProductBlock::text)
                ?.joinToString("<br /><br />")
                ?.fromHtml2()
        }
        11 -> {
            // Each non-empty title, passed through wrapBold, goes on its own line above the block
            // text.
            section.blocks
                ?.joinToString("<br /><br />") { block ->
                    listOfNotNull(
                        "${block.title}".wrapBold().takeUnless { block.title.isNullOrEmpty() },
                        block.text
                    ).joinToString("<br />")
                }
                ?.fromHtml2()
        }
        16 -> {
            // Here the wrapBold title and a colon sit on the same line, right before the text.
            section.blocks
                ?.joinToString("<br /><br />") { block ->
                    listOfNotNull(
                        "${block.title} : ".wrapBold().takeUnless { block.title.isNullOrEmpty() },
                        block.text
                    ).joinToString("")
                }
                ?.fromHtml2()
        }
        else -> null
    }

    // Only the text section types are inspected; any other type counts as unsupported.
    val hasUnsupportedHtml = when (type) {
        // A null block list counts as supported, and a block's null text is checked as empty.
        5,
        11,
        16,
            -> section.blocks?.any { block ->
            UNSUPPORTED_HTML.any { (block.text ?: "").contains(it) }
        } ?: false
        else -> true
    }

    val hasMerchantProductIds = merchantProductIds.isNotEmpty()

    companion object {
        val UNSUPPORTED_HTML = listOf(
            "<a",
            "<img",
            "style=\"",
        )
    }
}
