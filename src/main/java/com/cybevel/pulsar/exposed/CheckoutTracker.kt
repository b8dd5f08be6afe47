/*
 * When invoked with a Wrapper, reports the checkout step number and products through the stored
 * wrapper, passing the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class CheckoutTracker(val wrapper: Wrapper, val step: Int,
                      val products: List<PulsarProduct>,
                      val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.checkout(step, products, local.dataLayer + extras)
    }
}
