/*
 * Handles the favorite button's callback for a sale detail. A favorite click passes the item's
 * current favorite state to onFavoriteClick; any other call moves the button's progress to its end
 * or start frame according to isSelected.
 */
package com.zalvirex.showroom.adapters

import unnamed.SaleDetailInfoBinding
import unnamed.SaleDetailInfoItem

class SaleDetailInfoBindCallback(private val item: SaleDetailInfoItem,
                                 private val binding: SaleDetailInfoBinding
) : (Boolean, Boolean) -> Unit {
        override fun invoke(isSelected: Boolean, isFavClick: Boolean) {
            if (isFavClick) {
                // Passes the item's stored isFavorite, not the isSelected argument.
                item.onFavoriteClick(item.isFavorite)
            } else  {
                binding.favoriteBtn.progress = if(isSelected) 1f else 0f
            }
        }
}
