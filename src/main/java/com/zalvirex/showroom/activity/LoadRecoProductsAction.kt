/*
 * Each call passes the held fragment to ProductFragment.loadRecoProducts.
 */
package com.zalvirex.showroom.activity

class LoadRecoProductsAction(private val receiver: ProductFragment): () -> Unit {

    override fun invoke() {
        ProductFragment.loadRecoProducts(receiver)
    }
}
