/*
 * Two integer constants: 0 for a size header view and 1 for a size item view.
 */
package com.cybevel.core.local.models

object SizeItemType {
    const val SIZE_HEADER_VIEW = 0
    const val SIZE_ITEM_VIEW = 1
}
