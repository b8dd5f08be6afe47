/*
 * Returns the wrapped fragment on each call, as a function value.
 */
package com.zalvirex.showroom.activity

import androidx.fragment.app.Fragment

class FragmentViewModelOwner(private val fragment: Fragment): () -> Fragment {

    override fun invoke() = fragment
}
