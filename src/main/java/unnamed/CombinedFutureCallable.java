/*
 * A Callable that waits on two futures and merges their results into one CombinedResult: the first
 * future's ResultA, then the second field and then the first field of the second future's ResultB.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class CombinedFutureCallable implements Callable {
  public final ListenableFuture futureA;
  public final ListenableFuture futureB;

  public CombinedFutureCallable(
      ListenableFuture listenableFuture, ListenableFuture listenableFuture2) {
    this.futureA = listenableFuture;
    this.futureB = listenableFuture2;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    ListenableFuture listenableFuture = this.futureA;
    ListenableFuture other = this.futureB;
    // get blocks until each future completes and rethrows its failure as ExecutionException.
    // futureB is read twice, but a completed future returns the same value each time.
    ResultA resultA = (ResultA) listenableFuture.get();
    return new CombinedResult(resultA, ((ResultB) other.get()).second, ((ResultB) other.get()).first);
  }
}
