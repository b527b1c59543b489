/*
 * Adapts a runner to Callable so it can be submitted where a result is expected; call runs the
 * runner and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
  public final TaskRunner2 runner;

  public TaskCallable(TaskRunner2 task) {
    runner = task;
  }

  @Override
  public final Object call() throws AdShowException {
    runner.run();
    return null;
  }
}
