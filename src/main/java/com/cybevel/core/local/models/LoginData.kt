/*
 * Pairs a ConnectViewModel with a RemoteConfig in one immutable value.
 */
package com.cybevel.core.local.models

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import unnamed.RemoteConfig

data class LoginData(
    val connectViewModel: ConnectViewModel,
    val configViewModel: RemoteConfig
)
