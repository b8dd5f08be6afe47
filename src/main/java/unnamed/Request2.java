/*
 * Contract for a request that can be started, cleared, recycled, compared and checked for its
 * state.
 */
package unnamed;

public interface Request2 {
    void begin();

    boolean isComplete();

    void clear();

    boolean isEquivalentTo(Request2 request);

    boolean isCancelled();

    boolean isRunning();

    void recycle();

    boolean isResourceSet();
}
