/*
 * Handles a search state delivered to the products fragment by choosing one of four outcomes:
 * follow a redirection route, open a disclaimer screen, bind the results, or request suggestions
 * when nothing matched. A redirection is checked first, and the disclaimer takes priority over
 * binding. Whichever branch runs, the view model's append flag is cleared at the end, so the next
 * state counts as fresh unless something sets the flag again.
 */
package com.zalvirex.showroom.activity

import unnamed.ToastHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex
import unnamed.ActionDoneCallback
import unnamed.FailCallback
import unnamed.SearchState
import unnamed.VxTransactionHandler
import unnamed.findBaseActivity

internal class PopulateSearchReference(private val receiver: ProductsFragment) : (SearchState) -> Unit {
    override fun invoke(searchState: SearchState) {

        val searchViewModel = searchState.searchViewModel
        val redirection = searchViewModel.redirection
        // A redirection skips every other branch, and if the fragment has no base activity, no
        // navigation happens at all.
        if (redirection != null) {
            val baseActivity = receiver.findBaseActivity()
            if (baseActivity != null) {
                Vortex.get(redirection).from(baseActivity)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(baseActivity))
                    .done { ActionDoneCallback<Any?>(baseActivity as AppCompatActivity).onDone(it) }
            }
        } else {
            if (searchViewModel.products.isNotEmpty()) {
                if (searchViewModel.disclaimerEnabled) {
                    val vxResource = Vortex.get(receiver.getString(R.string.ROUTE_SRP_APP_DISCLAIMER))
                        .setExtras(
                            "com.cybevel.vortex.EXTRA_BUNDLE", bundleOf(
                                "com.zalvirex.showroom.EXTRA_DISCLAIMER" to searchViewModel.disclaimer,
                                "com.zalvirex.showroom.EXTRA_ID" to 2
                            )
                        )
                    // Navigation starts from the fragment, and ToastHelper is handed the same
                    // promise so that a failure can be reported.
                    val promise = vxResource.let { Vortex.from(it, receiver) }
                    promise.done(VxTransactionHandler)

                    ToastHelper.showOnFailure(
                        receiver.activity, promise
                    )
                } else {
                    receiver.bindSearch(searchState)
                }
            } else { // Load suggestions if there's no search results
                // Suggestions are requested only when the empty result is not an appended page.
                if (!receiver.viewModel.shouldAppendData) {
                    receiver.viewModel.suggestions()
                }
            }
        }
        receiver.viewModel.shouldAppendData = false
    }

}
