/*
 * Writes the value of ApiCoreImpl.fetchResult into the caller's ref, so the result outlives the
 * async task in ParallelTasks that fetched it.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import kotlin.jvm.internal.Ref

internal object StoreResult {
    fun getTwoConstant(): Int = 2

    fun getSeventyFourConstant(): Int = 74

    fun getOneConstantB(): Int = 1

    fun getZeroConstantB(): Int = 0

    suspend fun run(impl: ApiCoreImpl, resultRef: Ref.ObjectRef<InMobileResult<*>?>) {
        resultRef.element = impl.fetchResult()
    }
}
