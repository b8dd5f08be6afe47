/*
 * When invoked with a Wrapper, reports adding one product to favorites through the stored wrapper,
 * with its nullable list id and name and the argument's dataLayer plus extras.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.PulsarProduct

class AddToFavoriteTracker(val wrapper: Wrapper, val product: PulsarProduct,
                           val listId: String?,
                           val listName: String?,
                           val extras: Map<String, Any>) : (Wrapper) -> Unit {
    override fun invoke(local: Wrapper) {
        wrapper.addToFavorite(product, listId, listName, local.dataLayer + extras)
    }
}
