/*
 * When invoked with a Wrapper, reports one product seen within a list, given by nullable id and
 * name, through the stored wrapper, passing the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class ViewItemListTracker(val wrapper: Wrapper, val product: PulsarProduct,
                          val listId: String?,
                          val listName: String?,
                          val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.viewItemList(product, listId, listName, local.dataLayer + extras)
    }
}
