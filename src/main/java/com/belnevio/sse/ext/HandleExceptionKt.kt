@file:JvmName("HandleExceptionKt")
package com.belnevio.sse.ext

/** A caught failure that is only logged: it goes to the SDK's log (see [bio]). */
fun Throwable?.handleException() = bio()

@JvmName("handleExceptionOf")
fun handleException(t: Throwable?) = t.bio()

fun Throwable?.logException() = bio()
