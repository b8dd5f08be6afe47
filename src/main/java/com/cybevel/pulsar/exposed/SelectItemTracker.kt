/*
 * When invoked with a Wrapper, reports selecting one product from a list, given by nullable id and
 * name, through the stored wrapper with the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class SelectItemTracker(val wrapper: Wrapper, val product: PulsarProduct,
                        val listId: String?,
                        val listName: String?,
                        val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.selectItem(product, listId, listName, local.dataLayer + extras)
    }
}
