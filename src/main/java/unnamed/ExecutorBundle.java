/*
 * Groups an Executor with a TaskRunner2, a ResultCache and an EventLogger so they can be passed
 * around as one value. All four fields are final and are set only by the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorBundle {

  public final TaskRunner2 callbacks;
  public final ResultCache dispatcher;
  public final EventLogger scheduler;
  public final Executor executor;

  public ExecutorBundle(Executor executor, TaskRunner2 callbacks, ResultCache dispatcher,
      EventLogger scheduler) {
    this.executor = executor;
    this.callbacks = callbacks;
    this.dispatcher = dispatcher;
    this.scheduler = scheduler;
  }
}
