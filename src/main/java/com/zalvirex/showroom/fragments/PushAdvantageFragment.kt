/*
 * Applies a push advantage described by a query map and, when the result carries a message, opens
 * the app-message bottom sheet route through Vortex. Prepare builds the fragment from a Vortex
 * transaction's query. In onCreate, observers for errors and push-advantage results are registered
 * first, and then applyPushBA starts the request. An error makes the fragment remove itself from
 * whichever fragment manager holds it.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.HomeAndroidViewModel
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.PushAdvantage
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ActionDoneCallback
import unnamed.BaseFragment
import unnamed.ToastHelper
import unnamed.MiscUtils
import unnamed.VxTransactionHandler
import unnamed.observeWithSource

class PushAdvantageFragment() : BaseFragment() {
    private val viewModel by viewModels<HomeAndroidViewModel>()

    /** The query rides in the arguments, so that the fragment made again on a restore has it. */
    constructor(query: Map<String, String>) : this() {
        arguments = bundleOf("query" to HashMap(query))
    }

    /**
     * An empty or missing bundle, or a value that is not a map, yields an empty map, so
     * applyPushBA always receives a non-null query.
     */
    @Suppress("UNCHECKED_CAST")
    val query: Map<String, String>
        get() = arguments?.getSerializable("query") as? Map<String, String> ?: emptyMap()

    companion object {
        const val NO_ID = 0
    }

    fun removeSelf() {
        // The parent fragment's child manager is preferred, and the activity's manager is the
        // fallback. If neither exists, the calls below are all skipped through the safe calls.
        val manager = parentFragment?.childFragmentManager
            ?: MiscUtils.findActivity(context)?.supportFragmentManager

        // A manager whose state is already saved is left alone
        if (manager?.isStateSaved != true) {
            manager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.errorLiveData.observeWithSource(this) {
            removeSelf()
        }

        viewModel.pushAdvantageLiveData.observeWithSource(this) {
            val message = it.message
            val activity = this.activity

            // A result without a message, or a fragment that is detached from its activity, shows
            // nothing.
            if (message != null && activity != null) {
                val promise = Vortex.get(activity.getString(R.string.ROUTE_SRP_APP_MESSAGE_BOTTOM_SHEET_V2))
                    .setExtras(extras = Bundle().apply {
                        putParcelable("message", message)
                    })
                    .from(activity)
                    .done(VxTransactionHandler)
                    .done(ActionDoneCallback(this))
                ToastHelper.showOnFailure(activity, promise)
            }
        }

        // An absent query sends an empty map here.
        viewModel.applyPushBA(query)
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any?>,
            vxTransaction: VXTransaction,
        ): Promise<VXTransaction, VXError, Any?> {
            val promise = deferred.promise()

            // A null vxResource leaves no fragment set, but the transaction is still resolved.
            // Because resolve runs before the return, the returned promise is already done.
            vxTransaction.vxResource?.resource = PushAdvantageFragment(vxTransaction.query)
            deferred.resolve(vxTransaction)

            return promise
        }
    }
}
