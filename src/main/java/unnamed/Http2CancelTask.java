/*
 * Runs as a queued task. If the connection's b0 check on the stream ID and header block returns
 * true, it writes a reset for the stream and removes the stream ID from connection.r0 while
 * holding the connection's lock. It returns -1 in every case, and name and daemon are not stored.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/** Sends {@link ErrorCode#CANCEL} for the stream when the connection's push handler rejects the request. */
//将被cancel的流去掉
public final class Http2CancelTask extends NamedItem {

    public final Http2Connection connection;

    public final int streamId;

    public final List headerBlock;

    public Http2CancelTask(
            String name,
            boolean daemon,
            String groupInfo,
            boolean isShowGroup,
            Http2Connection connection,
            int streamId,
            List headerBlock) {
        super(groupInfo, isShowGroup);
        this.connection = connection;
        this.streamId = streamId;
        this.headerBlock = headerBlock;
    }

    @Override
    public long computeSortKey() {
        // An IOException while writing the reset is swallowed and also skips the removal from r0.
        // The task returns -1 either way.
        if (connection.b0.a(streamId, headerBlock)) {
            try {
                connection.p0.l(streamId, ErrorCode.CANCEL);
                synchronized (connection) {
                    connection.r0.remove(streamId);
                }
            } catch (IOException e) {
            }
            return -1L;
        }
        return -1L;
    }
}
