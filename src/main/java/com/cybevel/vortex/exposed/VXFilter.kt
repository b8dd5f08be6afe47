package com.cybevel.vortex.exposed

/**
 * Runs on a transaction before it resolves; it may add extras, set the resource or change the status.
 */
fun interface VXFilter {
    suspend fun execute(transaction: VXTransaction)
}
