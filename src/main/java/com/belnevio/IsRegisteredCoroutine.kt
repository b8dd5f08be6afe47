package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Determines whether or not there is a saved registration on the device.
 */
internal suspend fun isRegisteredCoroutine(): Boolean {
    Bio.trace()
    // A null result counts as not registered; only an exact true matches.
    val registered = MMECore.instance.mme.isRegistered().result == true
    try {
        ApiStats.store("MME:isRegistered:", "MME:isRegistered:")
    } catch (e: Exception) {
        e.bio()
    }
    return registered
}
