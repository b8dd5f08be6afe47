/*
 * Hands a fragment its hosting activity's ViewModelStore on demand, so ViewModels it resolves are
 * shared at activity scope.
 */
package com.zalvirex.showroom.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Looked up on each call, so the fragment must be attached then.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
