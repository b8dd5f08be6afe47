/*
 * Describes a profile menu entry; title and icon are resource ids defaulting to 0, and action must
 * be passed.
 */
package com.cybevel.core.local.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileMenu(
    @StringRes val title: Int = 0,
    @DrawableRes val icon: Int = 0,
    val action: String?,
    val level: Int = 0,
    val tag: String? = null
)
