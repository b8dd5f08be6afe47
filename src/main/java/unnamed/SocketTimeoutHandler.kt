/*
 * Okio watchdog timeout for a blocking socket. When the deadline passes, timedOut closes the
 * socket so pending I/O fails, and callers get a SocketTimeoutException that chains any cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

class SocketTimeoutHandler(val socket: Socket) : AsyncTimeout() {
    public override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    public override fun timedOut() {
        // Close failures are logged instead of thrown; an AssertionError is rethrown unless
        // okio.a.f accepts it.
        try {
            this.socket.close()
        } catch (e: Exception) {
            SocketLogHolder.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (!okio.a.f(e)) {
                throw e
            }
            SocketLogHolder.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
