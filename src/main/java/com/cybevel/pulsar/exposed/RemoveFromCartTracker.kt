/*
 * When invoked with a Wrapper, reports removing one product from the cart through the stored
 * wrapper, passing the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class RemoveFromCartTracker(val wrapper: Wrapper,
                            val product: PulsarProduct,
                            val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.removeFromCart(product, local.dataLayer + extras)
    }
}
