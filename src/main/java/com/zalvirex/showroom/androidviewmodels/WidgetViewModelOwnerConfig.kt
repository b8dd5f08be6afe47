/*
 * Loads the settings configuration from the view model's settings repository and wraps it in a
 * RemoteConfig.
 */
package com.zalvirex.showroom.androidviewmodels

import com.cybevel.core.common.CachePolicy
import unnamed.RemoteConfig

internal suspend fun WidgetAndroidViewModel.fetchRemoteConfig(): RemoteConfig {
    val config =
        settingsRepository.getConfig(
            CachePolicy(true),
        )
    return RemoteConfig(config)
}
