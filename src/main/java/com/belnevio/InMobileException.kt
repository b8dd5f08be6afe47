package com.belnevio

/**
 * The SDK's error: a title, a numeric code (prefixed by each layer it passes through, see
 * [prependCode]) and a description.
 */
open class InMobileException(
    val errorTitle: String?,
    errorCode: String?,
    val errorDescription: String?
) : Exception(errorDescription) {

    var errorCode: String? = errorCode
        private set

    constructor(message: String?) : this("INMOBILE_EXCEPTION", null, message)

    constructor(cause: Throwable) : this(
        (cause as? InMobileException)?.errorTitle ?: "INMOBILE_EXCEPTION",
        (cause as? InMobileException)?.errorCode,
        cause.message ?: cause.toString()
    ) {
        initCause(cause)
    }

    /** Puts the caller's code in front of the code already held, separated by a dash. */
    fun prependCode(code: String): InMobileException {
        errorCode = if (errorCode.isNullOrEmpty()) code else "$code-$errorCode"
        return this
    }

    override fun toString(): String = "InMobileException($errorTitle, $errorCode, $errorDescription)"
}
