/*
 * Calls the producer each time and returns the owner's ViewModelStore; a result that isn't a
 * ViewModelStoreOwner throws.
 */
package com.zalvirex.showroom.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?): () -> ViewModelStore {

    override fun invoke() = ((ownerProducer()) as ViewModelStoreOwner).viewModelStore
}
