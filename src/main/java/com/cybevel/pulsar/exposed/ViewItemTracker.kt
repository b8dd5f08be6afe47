/*
 * When invoked with a Wrapper, reports a view of one product through the stored wrapper, passing
 * the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class ViewItemTracker(val wrapper: Wrapper,
                      val product: PulsarProduct,
                      val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.viewItem(product, local.dataLayer + extras)
    }
}
