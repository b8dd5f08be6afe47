/*
 * Application failure in the SRPError hierarchy, optionally carrying status details.
 */
package com.cybevel.core.common.models

import kotlin.jvm.JvmOverloads

data class ApplicationError @JvmOverloads constructor(
    override var message: String? = null,
    override val cause: Throwable? = null,
) : SRPError(message, cause) {
    /**
     * Assigns after delegation, so a null statusCode replaces the -1 default.
     */
    constructor(
        statusCode: Int?,
        message: String?,
        displayMessage: String?,
    ) : this(message = message) {
        this.statusCode = statusCode
        this.displayMessage = displayMessage
    }
}
