package com.belnevio

/**
 * Result of an asynchronous SDK call: [onComplete] gets the result or the error. The
 * success/failure form calls through to it.
 */
interface InMobileCallback<out T> {
    fun onComplete(result: @UnsafeVariance T?, exception: InMobileException?)

    fun onSuccess(result: @UnsafeVariance T?) = onComplete(result, null)

    fun onFailure(throwable: Throwable) =
        onComplete(null, throwable as? InMobileException ?: InMobileException(throwable))
}

interface InMobileByteArrayCallback : InMobileCallback<ByteArray>

interface InMobileStringObjectMapCallback : InMobileCallback<Map<String, Any?>>

interface InMobileRootLogCallback : InMobileCallback<RootLog>

interface InMobileMalwareLogCallback : InMobileCallback<MalwareLog>

/** The wrapper's callback: success flag, the server's answer as a map, and the error. */
interface MMEWrapperCallback {
    fun onComplete(success: Boolean, result: Map<*, *>?, exception: InMobileException?)
}
