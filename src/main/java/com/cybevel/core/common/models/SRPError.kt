/*
 * Sealed base exception giving subtypes a mutable status code and display text.
 */
package com.cybevel.core.common.models

sealed class SRPError(
    override var message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Remains -1 unless a constructor assigns it.
     */
    var statusCode: Int? = -1
    var displayMessage: String? = null

    fun message() = displayMessage ?: message

    fun updateMessage(message: String){
        this.message = message
    }

}
