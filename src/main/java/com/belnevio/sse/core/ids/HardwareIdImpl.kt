package com.belnevio.sse.core.ids

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.toSha256Hex

object HardwareIdImpl : IDeviceId {

    private val hardIdStorageKey = "a_hardId"
    private var cachedHardId: String? = null

    override val storageKey get() = hardIdStorageKey

    /**
     * Returns "" when no source yields an address; the cached ID is left unchanged.
     */
    override fun id(): String {
        val core = MMECore.instance
        val p2pAddressFromOSRepository = core.ids.get(IDs.P2PAddressFromOS)
        val p2pAddressFromIpCmdRepository = core.ids.get(IDs.P2PAddressFromIpCmd)
        val p2pAddressFromNetInterfaceRepository = core.ids.get(IDs.P2PAddressFromNetInterface)
        val p2pAddressFromFileLocRepository = core.ids.get(IDs.P2PAddressFromFileLoc)

        val listOfRepositories = listOf(
            p2pAddressFromOSRepository,
            p2pAddressFromIpCmdRepository,
            p2pAddressFromNetInterfaceRepository,
            p2pAddressFromFileLocRepository
        )

        // Sources are tried in fixed order (OS, ip command, network interface, file) and the first
        // non-null address wins.
        val p2pAddress = listOfRepositories.firstOrNull {
            it.idFromCacheOrNull() != null
        }?.idFromCacheOrNull()

        var wipId: String? = null

        // SHA-256 hex, reversed, then hashed again; toString is needed because reversed() on a
        // String yields a CharSequence.
        p2pAddress?.let {wipId = p2pAddress.toSha256Hex().reversed().toString().toSha256Hex() }

        if (wipId != null) {
            cachedHardId = wipId
            return wipId as String
        }
        return ""
    }

    override fun idFromCache(): String {
        if (cachedHardId != null) {
            return cachedHardId as String
        } else {
            return id()
        }
    }

    /**
     * Same lookup and derivation as id(), but returns null instead of "".
     */
    override fun idOrNull(): String? {
        val core = MMECore.instance
        val p2pAddressFromOSRepository = core.ids.get(IDs.P2PAddressFromOS)
        val p2pAddressFromIpCmdRepository = core.ids.get(IDs.P2PAddressFromIpCmd)
        val p2pAddressFromNetInterfaceRepository = core.ids.get(IDs.P2PAddressFromNetInterface)
        val p2pAddressFromFileLocRepository = core.ids.get(IDs.P2PAddressFromFileLoc)

        val listOfRepositories = listOf(
            p2pAddressFromOSRepository,
            p2pAddressFromIpCmdRepository,
            p2pAddressFromNetInterfaceRepository,
            p2pAddressFromFileLocRepository
        )

        val p2pAddressRepository = listOfRepositories.firstOrNull {
            it.idFromCacheOrNull() != null
        }

        val p2pAddress = p2pAddressRepository?.idFromCacheOrNull()

        val wipId = p2pAddress?.toSha256Hex()?.reversed()?.toString()?.toSha256Hex()

        return if (wipId != null) {
            cachedHardId = wipId
            wipId
        } else {
            null
        }
    }

    /**
     * Once set, the cached ID is never recomputed, even if the addresses later change.
     */
    override fun idFromCacheOrNull(): String? =
        cachedHardId ?: idOrNull()
}
