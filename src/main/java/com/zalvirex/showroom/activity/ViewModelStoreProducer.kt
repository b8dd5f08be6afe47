/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore, so the
 * owner is looked up only when a store is needed.
 */
package com.zalvirex.showroom.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore, Lambda<ViewModelStore>(0) {
    override fun invoke() = ownerProducer().viewModelStore

}
