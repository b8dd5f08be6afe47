package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task directly on the thread that calls
 * {@link #execute(Runnable)}.
 */
public final class DirectExecutor implements Executor {
  public DirectExecutor() {
  }

  @Override
  public final void execute(Runnable command) {
    // No queueing or thread switch happens here, and exceptions from the task reach the caller.
    command.run();
  }
}
