/*
 * Immutable value holding the wait time before the next request. It compares equal to any
 * LogResponse with the same getNextRequestWaitMillis() value and hashes consistently with that
 * comparison.
 */
package unnamed;

public final class LogResponseValue extends com.google.android.datatransport.cct.internal.LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponseValue(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LogResponse implementation through its getter, not only this class.
    if (o instanceof com.google.android.datatransport.cct.internal.LogResponse) {
      com.google.android.datatransport.cct.internal.LogResponse that = (com.google.android.datatransport.cct.internal.LogResponse) o;
      return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the high and low 32 bits together. For example, 0x100000005 reduces to 1 ^ 5 = 4, and
    // 1000003 ^ 4 gives 1000007.
    h ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h;
  }

}
