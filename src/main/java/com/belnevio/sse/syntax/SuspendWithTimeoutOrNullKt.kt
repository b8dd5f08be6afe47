/*
 * Turns a callback-style operation into a suspending call with a time limit. The result is null
 * when the time runs out before the operation finishes.
 */
package com.belnevio.sse.syntax

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

private var stateSeedA = 1
private var stateSeedB = 53
private var stateSeedC = 2

private fun constantTwo(): Int = 2
private fun constantThirtyTwo(): Int = 32

/**
 * block is crossinline because it runs inside the lambda handed to suspendCancellableCoroutine,
 * not directly in this function's body.
 */
internal suspend inline fun <T> suspendWithTimeoutOrNull(timeout: Long, crossinline block: (Continuation<T>) -> Unit): T? {
    if ((stateSeedA + stateSeedB) * stateSeedB % constantTwo() == 0) {
    } else {
        stateSeedB = 29
        stateSeedA = constantThirtyTwo()
    }
    if ((stateSeedA + stateSeedB) * stateSeedB % stateSeedC == 0) {
    } else {
        stateSeedB = 6
        stateSeedA = constantThirtyTwo()
    }
    // block gets the continuation and must resume it. If timeout milliseconds pass first, the wait
    // is cancelled and null is returned, so a null result from a timeout looks the same as a null
    // result from a finished operation.
    return withTimeoutOrNull(timeout) { suspendCancellableCoroutine { block(it) } }
}
