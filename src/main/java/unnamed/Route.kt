package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Route contains the information of how to connect to a specific remote server: its [Address], [Proxy] and
 * [InetSocketAddress].
 *
 * Instances of this class are immutable.
 */
class Route(
        /** Returns the address of this route.  */
        val address: Address,
        /** Returns the [Proxy] of this route.  */
        val proxy: Proxy,
        /** Returns the [InetSocketAddress] of this route.  */
        val socketAddress: InetSocketAddress) {

    /** Returns true if the address has an SSL socket factory and this route goes through an HTTP proxy.  */
    val isHttpProxy: Boolean
        get() = address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP

    /**
     * Two routes are equal only when address, proxy and socket address all match; hashCode below
     * mixes the same three fields, so equal routes hash alike.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Route && (obj.address == address
                && obj.proxy == proxy
                && obj.socketAddress == socketAddress)
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the socket address is printed; the address and proxy are left out of the string.
        return StringBuilderFactory.create("Route{").append(socketAddress).append('}').toString()
    }
}
