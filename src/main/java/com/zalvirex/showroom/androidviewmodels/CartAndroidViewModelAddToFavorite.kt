/*
 * Looks up the cart product by id, taking only the first result, and the cart's sale, both with
 * CachePolicy(true). It then saves the product as a favorite with that sale and posts it to
 * favoriteProduct.
 */
package com.zalvirex.showroom.androidviewmodels

import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.models.CartVP
import com.cybevel.core.common.CachePolicy
import unnamed.CartProductViewModel

internal suspend fun CartAndroidViewModel.addToFavorite(cartProductViewModel: CartProductViewModel, cartVp: CartVP) {
	val repository = catalogRepository
	val productId = cartProductViewModel.id
	val products = repository.getProducts(productId.toString(), CachePolicy(true))
	val product = products.products?.getOrNull(0)
	// A null cart id is sent as 0L.
	val sale = repository.getSale(cartVp.id ?: 0L, CachePolicy(true))

	// With no product found, nothing is saved or posted.
	if (product != null) {
		repository.addProductFavorite(product, sale)
		this.favoriteProduct.postValue(
			ProductViewModel(
				product,
				sale
			)
		)
	}
}
