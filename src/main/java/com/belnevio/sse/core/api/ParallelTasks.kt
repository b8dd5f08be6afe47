/*
 * Runs three ApiCoreImpl operations at the same time in the caller's scope: storing a fetched
 * result into the shared ref, processing pending work, and submitting the named task s.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal object ParallelTasks {
    fun getOneConstantE(): Int = 1

    fun getSeventySixConstant(): Int = 76

    fun getZeroConstantE(): Int = 0

    fun getTwoConstantE(): Int = 2

    suspend fun CoroutineScope.run(impl: ApiCoreImpl, ref: Ref.ObjectRef<InMobileResult<*>?>, s: String): List<Unit> {
        val tasks = listOf(
            async { StoreResult.run(impl, ref) },
            async { ProcessPending.run(impl) },
            async { SubmitNamedTask.run(impl, s) },
        )

        // Suspends until all three finish, with no order among them; if any fails, awaitAll throws
        // at once.
        return tasks.awaitAll()
    }
}
