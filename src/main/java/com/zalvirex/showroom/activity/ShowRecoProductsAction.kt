/*
 * Each call runs ProductFragment.loadRecoProducts for the held fragment.
 */
package com.zalvirex.showroom.activity

class ShowRecoProductsAction(private val receiver: ProductFragment): () -> Unit {

    override fun invoke() {
        ProductFragment.loadRecoProducts(receiver)
    }
}
