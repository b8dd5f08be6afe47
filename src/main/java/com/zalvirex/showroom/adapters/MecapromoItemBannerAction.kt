/*
 * Wraps the condition-route navigation in a no-argument callback. It holds its binding and
 * condition text, so it can be passed anywhere a () -> Unit is expected, and it runs the same
 * route and extra as the cart banner's icon tap.
 */
package com.zalvirex.showroom.adapters

import androidx.core.os.bundleOf
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex
import unnamed.MecaPromoBannerBindingBase
import unnamed.ToastHelper
import unnamed.VxTransactionHandler

class MecapromoItemBannerAction(private val binding: MecaPromoBannerBindingBase, private val condition: String) :
    () -> Unit {
    override fun invoke() {
        val promise = Vortex.get(binding.root.context.getString(R.string.ROUTE_SRP_BANNER_CONDITION))
            .setExtras(null, bundleOf("com.zalvirex.showroom.EXTRA_BANNER_CONDITION" to condition))
            .from(binding.root.context)
            .done(VxTransactionHandler)
        ToastHelper.showOnFailure(binding.root.context, promise)
    }
}
