package com.belnevio.sse.core.ids

import com.belnevio.sse.ext.bio
import java.net.NetworkInterface

/** The Wi-Fi P2P address, read from the p2p network interface. */
internal object P2PAddressFromNetImpl : IDeviceId {
    private var cachedId: String? = null

    override val storageKey: String
        get() = "a_p2pNet"

    override fun id(): String {
        val iface = NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.startsWith("p2p") && it.hardwareAddress != null }
            ?: throw IllegalStateException("No p2p interface")
        return iface.hardwareAddress.joinToString(":") { "%02x".format(it) }.also { cachedId = it }
    }

    override fun idOrNull(): String? = try {
        id()
    } catch (e: Exception) {
        e.bio()
        null
    }

    override fun idFromCache(): String = cachedId ?: id()

    override fun idFromCacheOrNull(): String? = cachedId ?: idOrNull()
}
