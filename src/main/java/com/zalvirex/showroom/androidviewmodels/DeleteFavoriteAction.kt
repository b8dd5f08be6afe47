/*
 * Deletes one sale from the favorites, then refetches the list without purging so observers see
 * the change.
 */
package com.zalvirex.showroom.androidviewmodels

import unnamed.SaleModel

class DeleteFavoriteAction(
    private val viewModel: SaleFavoritesAndroidViewModel,
    private val saleViewModel: SaleModel
) {
    suspend operator fun invoke() {
        viewModel.catalogRepository.deleteFavorite(saleViewModel.sale)
        viewModel.fetchFavorites(false)
    }
}
