/*
 * Pairs a remote config with an optional country in one immutable value.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Country
import unnamed.RemoteConfig

data class ConfigData(
    val configViewModel: RemoteConfig,
    val country: Country?
)
