package com.cybevel.core.local.models

import android.os.Bundle

/**
 * Name and action may be null, but extra is always a non-null Bundle.
 */
data class AccountItemModel(
    val name: String?,
    val action: String?,
    val extra: Bundle
)
