/*
 * Loads the daily sales and the remote config at the same time and hands both to the caller
 * together.
 */
package com.zalvirex.showroom.androidviewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.DailySalesData

suspend fun WidgetAndroidViewModel.getDailySales(onSuccess: (state: DailySalesData) -> Unit) {
    coroutineScope {
        val dailySales = async { fetchDailySales() }
        val config = async { fetchRemoteConfig() }
        // Both awaits finish before onSuccess runs, and if either fetch throws, coroutineScope
        // cancels the other and skips onSuccess.
        onSuccess(DailySalesData(dailySales.await(), config.await()))
    }
}
