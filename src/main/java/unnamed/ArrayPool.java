/*
 * Declares how arrays are acquired by size and element type, released back, trimmed by level and
 * cleared.
 */
package unnamed;

public interface ArrayPool {
    void trim(int level);
    void clear();
    <T> T acquire(int size, Class<T> type);
    <T> void release(T array);
    @Deprecated
    <T> void release(T array, Class<T> type);
    <T> T acquireExact(int size, Class<T> type);
}
