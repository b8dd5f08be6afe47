package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.ext.detectMockLocation

/** Whether a mock location is detected. */
internal class SpoofHistoryLambda9(private val core: IMMECore) {
    /**
     * Runs the check against the application context held by core.
     */
    suspend fun invokeSuspend() = core.appContext.detectMockLocation()

}
