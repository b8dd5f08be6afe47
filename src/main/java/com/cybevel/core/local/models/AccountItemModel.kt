package com.cybevel.core.local.models

import android.os.Bundle

/**
 * Name and action may be null, but extra is always a non-null Bundle. hasExpressSavings marks a
 * row that shows the express savings badge; no row sets it unless asked.
 */
data class AccountItemModel(
    val name: String?,
    val action: String?,
    val extra: Bundle,
    val hasExpressSavings: Boolean = false
)
