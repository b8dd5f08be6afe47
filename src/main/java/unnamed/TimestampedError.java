/*
 * Error carrying a code and message passed to BaseError, plus a retry count and a timestamp.
 */
package unnamed;

public final class TimestampedError extends BaseError {

    public final int retryCount;
    public final long timestamp;

    public TimestampedError(int code, String message, int retryCount, long timestamp) {
        super(code, message);
        this.retryCount = retryCount;
        this.timestamp = timestamp;
    }
}
