/*
 * Executor wrapper that runs each task on the delegate inside a SafeRunnable, which catches any
 * Exception the task throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(final Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {

        public final Runnable delegate;

        public SafeRunnable(Runnable command) {
            this.delegate = command;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception ex) {
                // The exception is not rethrown, so it does not reach the delegate's thread;
                // Errors are not caught and still propagate.
                DateFormatter.transportRuntimeTag("Executor");
            }
        }
    }
}
