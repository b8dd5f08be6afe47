/*
 * Resolves a string resource id through the fragment and shows the text as an ApplicationError
 * through its showError.
 */
package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.ApplicationError

class ShowErrorHandler(
    private val receiver: Any
) : Function1<Int, Unit> {

    override fun invoke(messageResId: Int) {
        val fragment = receiver as ProductsFragment
        fragment.showError(ApplicationError(fragment.getString(messageResId)))
    }
}
