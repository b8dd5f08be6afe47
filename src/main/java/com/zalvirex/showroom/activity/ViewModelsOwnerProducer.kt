/*
 * Returns the fragment it was constructed with on every call, with no lookup or copy.
 */
package com.zalvirex.showroom.activity

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ViewModelsOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment, Lambda<Fragment>(0) {
    override fun invoke() = thisViewModels

}
