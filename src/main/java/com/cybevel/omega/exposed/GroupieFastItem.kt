/*
 * Makes items bind only through the overload that also receives the adapter, typed A. The plain
 * two-argument bind throws.
 */
package com.cybevel.omega.exposed

import androidx.viewbinding.ViewBinding
import unnamed.ViewBindingItem

/**
 * An item to display into a [GroupieFastAdapter]
 */
abstract class GroupieFastItem<A, T : ViewBinding> : ViewBindingItem<T>() {
    override fun bind(viewBinding: T, position: Int) {
        throw Throwable("Don't use bind(ViewBinding, Int) with GroupieFastItem")
    }

    abstract fun bind(adapter: A, viewBinding: T, position: Int)
}
