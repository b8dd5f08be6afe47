/*
 * Hands a fragment its hosting activity's default ViewModel factory on demand, so activity-scoped
 * ViewModels are built by that factory.
 */
package com.zalvirex.showroom.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
