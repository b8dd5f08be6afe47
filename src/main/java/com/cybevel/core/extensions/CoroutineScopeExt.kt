package com.cybevel.core.extensions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.pulsarManager

/**
 * The returned Deferred never completes exceptionally because of the block: a failure is reported
 * and yields null.
 */
fun <T> CoroutineScope.asyncOptional(block: suspend () -> T): Deferred<T?> = async { optional(block) }

// Runs the block and reports any failure as a crash, returning null instead of throwing.
suspend fun <T> optional(block: suspend () -> T): T? =
    try {
        block.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        pulsarManager.crash(e)
        null
    }
