package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.ApplicationError
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowErrorHandler(
    boundReceiver: Any
) : FunctionReferenceImpl(1, boundReceiver, ProductsFragment::class.java, "showError",
    "showError(I)V", 0),
    Function1<Int, Unit> {

    /**
     * messageResId must be a string resource id. Fragment.getString throws when the fragment is
     * not attached.
     */
    override fun invoke(messageResId: Int) {
        val fragment = this.receiver as ProductsFragment
        fragment.showApplicationError(ApplicationError(fragment.getString(messageResId)))
    }
}
