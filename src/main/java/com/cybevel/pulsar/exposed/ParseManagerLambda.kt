/*
 * Loads text through data.readAsset(application) and parses it into a Manager with Moshi,
 * returning null if any step throws.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.Manager
import com.squareup.moshi.Moshi
import unnamed.debugLog
import unnamed.readAsset

internal class ParseManagerLambda(private val data: String, private val pulsar: Pulsar) : () -> Manager? {

    override fun invoke(): Manager? {
        debugLog("Parsing '$data'")
        return try {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(Manager::class.java)
            // fromJson can also return null without throwing, such as for a JSON null literal.
            adapter.fromJson(data.readAsset(pulsar.application))
        } catch (exception: Exception) {
            exception.localizedMessage?.let { }
            null
        }
    }
}
