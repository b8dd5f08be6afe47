/*
 * Writes a fixed set of device ids into the given ColorBoxes storage in two concurrent batches:
 * the P2P address variants, Gdis and the hashed DRM id first, then Hardware and Anomaly.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Collects device Ids
 */
internal class DeviceIdCollector(
    private val core: IMMECore,
    private val boxes: ColorBoxes,
    private val impl: ApiCoreImpl
) {

    suspend fun collect(): InMobileResult<Unit> {
        // coroutineScope suspends until every child finishes; if one write throws, the other
        // writes are cancelled and the exception propagates out of collect.
        coroutineScope {
            listOf(
                async { impl.storeDeviceId(boxes, core.ids[IDs.P2PAddressFromOS]) },
                async { impl.storeDeviceId(boxes, core.ids[IDs.P2PAddressFromIpCmd]) },
                async { impl.storeDeviceId(boxes, core.ids[IDs.P2PAddressFromNetInterface]) },
                async { impl.storeDeviceId(boxes, core.ids[IDs.P2PAddressFromFileLoc]) },
                async { impl.storeDeviceId(boxes, core.ids[IDs.Gdis]) },
                async {
                    // the DRM id is stored only as its SHA-256 hex digest
                    core.ids[IDs.Drm].run { core.storage.putString(boxes, storageKey, id().toSha256Hex()) }
                }
            ).awaitAll()
            // Starts only after awaitAll has finished the whole first batch.
            listOf(
                async { impl.storeDeviceId(boxes, core.ids[IDs.Hardware]) },
                async { impl.storeDeviceId(boxes, core.ids[IDs.Anomaly]) }
            ).awaitAll()
        }
        // Reached only when every write completed without throwing.
        return InMobileResult(true)
    }

}
