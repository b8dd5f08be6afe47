/*
 * Sends one initiate request through the shared controller and records which call form was used.
 * It then hands the result and the error to the callback, with "7000" prepended to the error if
 * there is one. Callback exceptions are logged or dropped, so the suspend function returns
 * normally.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class InitiateSuspendLambda(
    val name: String?,
    val headers: Map<String, String?>?,
    val key: String?,
    val endpoint: String,
    val body: ByteArray,
    val contentType: String,
    val tag: String,
    val callback: InMobileCallback<*>
) {
    suspend fun initiate() {
        // The call counts as the full form only when name, headers and key are all non-null; any
        // null counts it as an overload.
        if (name != null && headers != null && key != null) {
            ApiStats.store("a_apiStatsInitiate", "MMEController:initiate:")
        } else {
            ApiStats.store("a_apiStatsInitiateOverloads", "MMEController:Overloads:initiate:")
        }
        Bio.trace()
        val result = MMECore.instance.mmeController.initiate(
            endpoint,
            body,
            contentType,
            name,
            headers,
            tag,
            key
        )
        Bio.trace()

        try {
            var res = result.result

            val err = result.error
            err?.prependCode("7000")
            callback.onComplete(res, err)
        } catch (nnf: PackageManager.NameNotFoundException) {
            // ignored
        } catch (e: Exception) {
            e.bio()
        }
    }
}
