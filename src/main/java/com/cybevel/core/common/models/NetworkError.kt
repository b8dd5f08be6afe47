/*
 * Network failure in the SRPError hierarchy whose secondary constructors also record a non-null
 * status code.
 */
package com.cybevel.core.common.models

import kotlin.jvm.JvmOverloads

data class NetworkError @JvmOverloads constructor(
    override var message: String? = null,
    override val cause: Throwable? = null,
) : SRPError(message, cause) {
    constructor(
        statusCode: Int,
        message: String,
    ) : this(message = message) {
        this.statusCode = statusCode
    }

    /**
     * Keeps the underlying cause; statusCode is assigned after the primary constructor runs.
     */
    constructor(
        statusCode: Int,
        message: String,
        cause: Throwable?,
    ) : this(
        message = message,
        cause = cause
    ) {
        this.statusCode = statusCode
    }
}
