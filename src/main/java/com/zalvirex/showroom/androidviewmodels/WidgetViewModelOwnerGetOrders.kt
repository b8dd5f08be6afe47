/*
 * Sends widget orders to the caller up to twice: first a cache-only result, then a fresh load if
 * the user is logged in. When the user is not logged in, the caller gets the cached result and
 * then an error instead.
 */
package com.zalvirex.showroom.androidviewmodels

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.NetworkError
import com.cybevel.core.common.models.SRPError
import unnamed.AppUtils
import unnamed.OrdersResult

suspend fun WidgetAndroidViewModel.getOrders(
    onSuccess: (state: OrdersResult, shouldRefresh: Boolean) -> Unit,
    onError: (SRPError) -> Unit,
) {
    clientRepository
        .getWidgetOrders(
            CachePolicy(isReturningFromLocalCacheOnly = true),
        ).let {
            // The cached result is always sent before the login check, with shouldRefresh false.
            onSuccess(OrdersResult(it), false)
        }
    if (!AppUtils.isLoggedIn()) {
        onError(
            NetworkError(
                MobileApplication
                    .context
                    .getString(R.string.error_not_logged_in),
            ),
        )
        // Returning here skips the network load, so onError is the last callback.
        return
    }
    clientRepository
        .getWidgetOrders(
            CachePolicy(false),
        ).let {
            // Marking shouldRefresh true tells the caller this is the fresh result, not the cached
            // one.
            onSuccess(OrdersResult(it), true)
        }
}
