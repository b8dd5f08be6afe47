/*
 * A queued task that writes one PING frame on its OkHttp HTTP/2 connection when it runs.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

/**
 * Sends a single PING frame on the HTTP/2 connection.
 */
public final class Http2PingTask extends NamedItem {
    public final Http2Connection connection;

    public Http2PingTask(String name, boolean cancelable, String taskName, boolean taskCancelable, Http2Connection connection) {
        // Only taskName and taskCancelable reach the superclass; name and cancelable are not
        // stored.
        super(taskName, taskCancelable);
        this.connection = connection;
    }

    @Override
    public long computeSortKey() {
        connection.writePing(false, 2, 0);
        return -1;
    }
}
