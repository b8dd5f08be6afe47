/*
 * Builds a device identifier by SHA-256 hashing the Android and DRM identifiers together with this
 * app's UID. Those two identifiers are fetched through the ID repository on the shared MMECore
 * instance. A single cached field holds the result: id() recomputes and overwrites it on every
 * call, while the cache accessors reuse it once it is set.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toSha256Hex

object AnomalyIdImpl : IDeviceId {
    /**
     * Stays null until the first id() call; every caller of this object shares it.
     */
    private var cachedId: String? = null

    override val storageKey: String
        get() = "a_anomalyID"

    override fun id(): String {
        val newId = computeId()
        cachedId = newId
        return newId
    }

    override fun idFromCache(): String {
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String {
        return cachedId ?: id()
    }

    override fun idOrNull(): String {
        return id()
    }

    // SHA-256 of the Android ID, the DRM ID and the app's UID (0 if the UID can't be read)
    private fun computeId(): String {
        val appCtx = MMECore.instance.appContext
        val core = MMECore.instance
        val uid = try {
            appCtx.packageManager.getApplicationInfo(appCtx.packageName, 0).uid
        } catch (e: Exception) {
            e.bio()
            0
        }

        // Both inputs come from their own caches, so recomputing this hash does not refresh the
        // Android or DRM values.
        val android = core.ids.get(IDs.Android).idFromCache()
        val drm = core.ids.get(IDs.Drm).idFromCache()

        return (android + drm + uid)
            .toSha256Hex()
    }
}
