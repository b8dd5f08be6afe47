/*
 * Suspending wrapper that passes s unchanged to ApiCoreImpl.submitNamedTask, one of the tasks
 * ParallelTasks runs at the same time.
 */
package com.belnevio.sse.core.api

internal object SubmitNamedTask {
    fun getTwentySixConstant(): Int = 26

    fun getTwoConstantD(): Int = 2

    fun getZeroConstantD(): Int = 0

    fun getOneConstantD(): Int = 1

    suspend fun run(impl: ApiCoreImpl, s: String) {
        impl.submitNamedTask(s)
    }
}
