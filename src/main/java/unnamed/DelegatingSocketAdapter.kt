/*
 * Wraps a SocketAdapterFactory and creates the real adapter lazily, the first time a matching
 * socket is seen; later calls reuse it. a only asks the factory whether a socket matches, while b
 * and c forward to the delegate when there is one.
 */
package unnamed

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

class DelegatingSocketAdapter(
  val socketAdapterFactory: SocketAdapterFactory
) : jq1 {
  var delegate: jq1? = null

  override fun a(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

  /**
   * Returns null when no delegate exists and the socket does not match.
   */
  override fun b(sslSocket: SSLSocket): String? = resolveDelegate(sslSocket)?.b(sslSocket)

  override fun c(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    resolveDelegate(sslSocket)?.c(sslSocket, hostname, protocols)
  }

  /**
   * Always true, whatever the factory can match.
   */
  override fun isSupported() = true

  /**
   * Synchronized, so the delegate is created at most once even when threads race. Once set, it is
   * returned for every later socket, matching or not.
   */
  @Synchronized
  fun resolveDelegate(sslSocket: SSLSocket): jq1? {
    if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      delegate = socketAdapterFactory.createSocketAdapter(sslSocket)
    }

    return delegate
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun createSocketAdapter(sslSocket: SSLSocket): jq1
  }
}
