/*
 * Fetches the daily sales from the view model's catalog repository, passing a CachePolicy built
 * from false.
 */
package com.zalvirex.showroom.androidviewmodels

import com.cybevel.core.api.models.DailySales
import com.cybevel.core.common.CachePolicy

internal suspend fun WidgetAndroidViewModel.fetchDailySales(): DailySales =
    catalogRepository
        .dailySales(
            CachePolicy(false),
        )
