/*
 * Error subtype with the same constructors and status handling as ApplicationError.
 */
package com.cybevel.core.common.models

import kotlin.jvm.JvmOverloads

data class ProductByIdsError @JvmOverloads constructor(
    override var message: String? = null,
    override val cause: Throwable? = null,
) : SRPError(message, cause) {
    /**
     * A non-null displayMessage here later takes precedence in message().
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
