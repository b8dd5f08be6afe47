/*
 * Updates the brand of a sale to the given subscribe state, requests the brands again, stores the
 * same flag on the sale and, only when subscribing, posts the sale.
 */
package com.zalvirex.showroom.androidviewmodels

import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Brand
import unnamed.AppUtils
import unnamed.SaleModel

class SubscribeAction(
    private val saleViewModel: SaleModel,
    private val subscribe: Boolean,
    private val viewModel: SaleFavoritesAndroidViewModel
) {
    suspend operator fun invoke() {
        val brandid = saleViewModel.sale.brandid
        val brand = Brand(brandid, saleViewModel.name, false, subscribe, null, null, null, null)
        viewModel.clientRepository.updateBrand(brand)
        // The brand list is requested again with CachePolicy(false), and its result is discarded.
        viewModel.clientRepository.getBrands(CachePolicy(false))
        saleViewModel.sale.notification = subscribe
        viewModel.catalogRepository.updateSale(saleViewModel.sale, AppUtils.getClientNum())
        if (subscribe) {
            viewModel.subscribedSaleLiveData.postValue(saleViewModel)
        }
    }
}
