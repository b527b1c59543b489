/*
 * Static helpers over ListenableFuture that build already-failed or void futures, combine a list
 * of futures into one task-driven future, and attach success and failure callbacks. addCallback
 * wraps the future in a CallbackRunnable, which runs on the given executor once the future
 * completes. That runnable reads the result through getDone and turns an ExecutionException into
 * its cause. Combiner holds the copied future list and a flag, and callAsync and runAsync hand
 * both to a CombinedFuture along with the caller's task and executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FuturesHelper extends FuturesBase {

  public static ListenableFuture immediateFailedFuture(Throwable throwable) {
    // A null throwable is rejected here, before any future is created.
    Guards.checkNotNull(throwable);
    return new ImmediateFutures.FailedFuture(throwable);
  }

  public static ListenableFuture immediateVoidFuture() {
    return ImmediateFutures.VOID_FUTURE;
  }

  public static Combiner combineFutures(Iterable futures) {
    // combineFutures always builds a Combiner with allMustSucceed set to false.
    boolean allMustSucceed = false;
    return new Combiner(allMustSucceed, FutureList.copyOf(futures), null);
  }

  public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
    Guards.checkNotNull(callback);
    // The runnable fires on the executor after the future completes, so the callback never sees an
    // unfinished future.
    future.addListener(new CallbackRunnable(future, callback), executor);
  }

  public static Object getDone(Future future) throws ExecutionException {
    // The future must already be done; inside CallbackRunnable this holds because the listener
    // runs only after completion.
    Guards.checkState(future.isDone(), "Future was expected to be done: %s", future);
    return FutureValues.getUninterruptibly(future);
  }

  public static final class CallbackRunnable implements Runnable {
    public final Future future;
    public final ResultCallback callback;

    public CallbackRunnable(Future future, ResultCallback callback) {
      this.future = future;
      this.callback = callback;
    }

    @Override
    public void run() {
      Future<?> futureFuture = this.future;
      // A future that implements Failure can report its failure directly, which skips both the get
      // and the unwrapping of an ExecutionException.
      if (futureFuture instanceof Failure) {
        Throwable throwable = FailureHelper.tryGetFailure((Failure) futureFuture);
        if (throwable != null) {
          callback.onFailure(throwable);
          return;
        }
      }
      Object value;
      try {
        value = FuturesHelper.getDone(this.future);
      } catch (ExecutionException execException) {
        callback.onFailure(execException.getCause());
        return;
      } catch (Throwable throwable) {
        callback.onFailure(throwable);
        return;
      }
      callback.onSuccess(value);
    }

    @Override
    public String toString() {
      return ObjectUtils2.toStringHelper(this).addObject(this.callback).toString();
    }
  }

  public static final class Combiner {
    public final boolean allMustSucceed;
    public final FutureList futures;

    public Combiner(boolean allMustSucceed, FutureList futures) {
      this.allMustSucceed = allMustSucceed;
      this.futures = futures;
    }

    public Combiner(boolean allMustSucceed, FutureList futures, CombinerMarker marker) {
      this(allMustSucceed, futures);
    }

    public ListenableFuture callAsync(Callable task, Executor executor) {
      return new CombinedFuture(futures, allMustSucceed, executor, task);
    }

    public ListenableFuture runAsync(Runnable runnable, Executor executor) {
      // Adapts the Runnable to a Callable that returns null, so it follows the same path as
      // callAsync.
      return callAsync(new Callable() {
        @Override
        public Void call() {
          runnable.run();
          return null;
        }
      }, executor);
    }
  }
}
