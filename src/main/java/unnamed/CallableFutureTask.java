package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

/**
 * A {@link RunnableFuture} that runs a {@link Callable} and completes with its outcome.
 */
public class CallableFutureTask<V extends Object> extends FutureBase.Trusted<V> implements RunnableFuture<V> {

  // Nulled out once the task has run or the future is done, so the task is not held on to.
  public volatile CancellableTask<?> task;

  /**
   * Returns a new task that upon running produces the given result.
   */
  public static <V> CallableFutureTask<V> fromRunnable(Runnable runnable, V result) {
    // Executors.callable runs the runnable and then returns the given result.
    return new CallableFutureTask<V>(Executors.<V>callable(runnable, result));
  }

  /** Returns a new task that upon running calls the given Callable. */
  public static <V> CallableFutureTask<V> fromCallable(Callable<V> callable) {
    return new CallableFutureTask<V>(callable);
  }

  public CallableFutureTask(Callable<V> callable) {
    task = new CallableTask(callable);
  }

  @Override
  public void onDone() {
    super.onDone();

    // The task is interrupted only when cancellation asked for interruption.
    if (wasInterrupted()) {
      // The field is read once, because run or onDone may null it concurrently.
      CancellableTask<?> localTask = task;
      if (localTask != null) {
        localTask.interrupt();
      }
    }

    // Cleared so the finished future no longer holds the callable.
    task = null;
  }

  @Override
  public void run() {
    CancellableTask<?> localTask = task;
    if (localTask != null) {
      localTask.run();
    }
    // Cleared after running, so a second run call does nothing.
    task = null;
  }

  @Override
  public String describePending() {
    CancellableTask<?> localTask = task;
    if (localTask != null) {
      return "task=[" + localTask + "]";
    }
    return super.describePending();
  }

  /**
   * Forwards the callable's result or exception into the enclosing future.
   */
  public final class CallableTask extends CancellableTask<V> {
    public final Callable<V> callable;

    public CallableTask(Callable<V> callable) {
      this.callable = (Callable<V>) Checks.checkNotNull(callable);
    }

    @Override
    public void onSuccess(V result) {
      CallableFutureTask.this.set(result);
    }

    @Override
    public void onFailure(Throwable error) {
      CallableFutureTask.this.setException(error);
    }

    @Override
    public final boolean isDone() {
      // Reports the enclosing future's state, so its cancellation is seen here.
      return CallableFutureTask.this.isDone();
    }

    @Override
    public V compute() throws Exception {
      return callable.call();
    }

    @Override
    public String describe() {
      return callable.toString();
    }
  }
}
