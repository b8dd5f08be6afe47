/*
 * Event loop bound to a given thread, which S returns.
 */
package unnamed;

public final class ThreadEventLoop extends kotlinx.coroutines.e {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread S() {
        return this.thread;
    }
}
