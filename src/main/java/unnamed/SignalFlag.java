package unnamed;

/**
 * A flag which can be signalled from any thread.
 * One thread can consume the signalled status.
 */
public class SignalFlag {

    /**
     * Clock source
     */
    public final Clock source = Clock.DEFAULT_CLOCK;

    /**
     * Flag to know if SignalFlag is signaled or not
     */
    public boolean signaled;

    /**
     * Clears the signal.
     *
     * @return true if the flag was signalled.
     */
    public synchronized boolean consume() {
        // Read and clear happen under one lock, so each signal is seen by exactly one consume.
        final boolean isSignaled = signaled;
        signaled = false;
        return isSignaled;
    }

    /**
     * Signal this flag and wake up waiting threads.
     *
     * @return true if the flag was not signalled before.
     */
    public synchronized boolean signal() {
        // Repeated signals before a consume collapse into one, and only the first returns true.
        if (!signaled) {
            signaled = true;
            notifyAll();
            return true;
        }
        return false;
    }
}
