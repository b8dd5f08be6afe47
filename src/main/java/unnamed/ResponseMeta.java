/*
 * Immutable response metadata: CodedMessage takes the code and message, and status code,
 * millisecond timestamp, request id and detail are stored as fields.
 */
package unnamed;

public final class ResponseMeta extends CodedMessage {
  public final int statusCode;
  public final long timestampMs;
  public final String requestId;
  public final String detail;

  public ResponseMeta(
      int code,
      String message,
      int statusCode,
      long timestampMs,
      String requestId,
      String detail) {
    super(code, message);
    this.statusCode = statusCode;
    this.timestampMs = timestampMs;
    this.requestId = requestId;
    this.detail = detail;
  }
}
