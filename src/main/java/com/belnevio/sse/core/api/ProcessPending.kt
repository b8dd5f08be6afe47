/*
 * Suspending wrapper that forwards to ApiCoreImpl.processPending, one of the tasks ParallelTasks
 * runs at the same time.
 */
package com.belnevio.sse.core.api

internal object ProcessPending {
    fun getTwoConstantC(): Int = 2

    fun getEightyFourConstant(): Int = 84

    fun getZeroConstantC(): Int = 0

    fun getOneConstantC(): Int = 1

    suspend fun run(impl: ApiCoreImpl) {
        impl.processPending()
    }
}
