/*
 * Permission failure carrying a list of permission names and no cause.
 */
package com.cybevel.core.common.models

data class PermissionError(
    override var message: String? = null,
    val permissions: List<String>,
) : SRPError(message)
