/*
 * When invoked with a Wrapper, reports adding one product to the cart through the stored wrapper,
 * passing the argument's dataLayer (read at call time) plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class AddToCartTracker(val wrapper: Wrapper,
                       val product: PulsarProduct,
                       val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.addToCart(product, local.dataLayer + extras)
    }
}
