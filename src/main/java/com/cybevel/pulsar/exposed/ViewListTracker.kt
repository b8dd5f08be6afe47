/*
 * When invoked with a Wrapper, reports a list of products being viewed, with nullable list id and
 * name, through the stored wrapper, passing the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class ViewListTracker(val wrapper: Wrapper, val products: List<PulsarProduct>,
                      val listId: String?, val listName: String?, val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.viewList(products, listId, listName, local.dataLayer + extras)
    }
}
