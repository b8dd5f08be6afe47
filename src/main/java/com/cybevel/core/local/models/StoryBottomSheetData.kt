/*
 * Bundles favorites, a story, brands and an optional sale. The story is exposed as StoryState and
 * the sale as SaleModel when present, and isFavorite scans favorites for a matching id.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Brands
import com.cybevel.core.exposed.models.Sale
import com.cybevel.core.exposed.models.Story
import unnamed.SaleModel
import unnamed.StoryState

data class StoryBottomSheetData(
    val _favorites: List<Sale>,
    val _story: Story,
    val _brands: Brands,
    val _sale: Sale?
) {
    val favorites = _favorites
    val story = StoryState(_story)
    val brands = _brands
    val sale = _sale?.let { SaleModel(it) }

    fun isFavorite(id: Long) = favorites.any { it.id == id }
}
