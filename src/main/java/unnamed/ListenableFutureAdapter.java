/*
 * Adapts a Guava ListenableFuture to ListenableWrapper. Each call, including the timed and untimed
 * gets, listener registration, cancellation, status checks and toString, goes straight to the
 * wrapped future. The adapter holds no state of its own, so its result, its cancellation and its
 * text always match the wrapped future's.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter extends ListenableWrapper {
    public final ListenableFuture future;

    public ListenableFutureAdapter(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Under the ListenableFuture contract, the runnable runs on the given executor once the
        // wrapped future completes, or at once if it has already completed.
        this.future.addListener(runnable, executor);
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }

    @Override
    public final String toString() {
        return this.future.toString();
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }
}
