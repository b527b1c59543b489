/*
 * Static helpers that create and read Guava ListenableFutures. The combining helpers copy their
 * inputs into an ImmutableList and hand it to CombinedFuture or CollectionFuture along with a
 * boolean flag. The catching and transforming helpers build the derived future first and then
 * register it as a listener on the input, so the derived future is returned while the input may
 * still be pending. The submitting helpers run a TaskFuture on the given executor, and the getters
 * read futures that are expected to be complete.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FutureUtils extends FutureBase {
    /**
     * Passes false to CombinedFuture, unlike the other two allOf helpers. The iterable is cast to
     * Collection before copying, so it must be one.
     */
    public static <V> CombinedFuture<V> allOfStrict(Iterable<? extends ListenableFuture<? extends V>> iterable) {
        return new CombinedFuture<>(false, ImmutableList.copyOf((Collection) iterable), null);
    }

    public static <V> CombinedFuture<V> allOfLenient(Iterable<? extends ListenableFuture<? extends V>> iterable) {
        // Fails fast on a null iterable before any copying happens.
        Objects.requireNonNull(iterable);
        return new CombinedFuture<>(true, ImmutableList.copyOf((Collection) iterable), null);
    }

    @SafeVarargs
    public static <V> CombinedFuture<V> allOfVarargs(ListenableFuture<? extends V>... futures) {
        // Uses the same true flag as allOfLenient, but takes an array instead of an iterable.
        return new CombinedFuture<>(true, ImmutableList.copyOf(futures), null);
    }

    public static <V> ListenableFuture<List<V>> successfulAsList(Iterable<? extends ListenableFuture<? extends V>> iterable) {
        // Passes true to CollectionFuture, while nonCancellableAll passes false.
        return new CollectionFuture(ImmutableList.copyOf((Collection) iterable), true);
    }

    public static <V, X extends Throwable> ListenableFuture<V> catchingTyped(ListenableFuture<? extends V> listenableFuture, Class<X> cls, FunctionMapper<? super X, ? extends V> functionMapper, Executor executor) {
        CatchingFuture catchingFuture = new CatchingFuture(listenableFuture, cls, functionMapper);
        // The executor is wrapped, together with the derived future, by
        // ExecutorUtils.rejectionPropagating before the derived future is registered as the
        // input's listener.
        listenableFuture.addListener(catchingFuture, ExecutorUtils.rejectionPropagating(executor, catchingFuture));
        return catchingFuture;
    }

    public static <V, X extends Throwable> ListenableFuture<V> catchingTypedAsync(ListenableFuture<? extends V> listenableFuture, Class<X> cls, FutureProcessor<? super X, ? extends V> futureProcessor, Executor executor) {
        CatchingAsyncFuture catchingAsyncFuture = new CatchingAsyncFuture(listenableFuture, cls, futureProcessor);
        listenableFuture.addListener(catchingAsyncFuture, ExecutorUtils.rejectionPropagating(executor, catchingAsyncFuture));
        return catchingAsyncFuture;
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        // Rejects a null cause right away rather than when the future is later read.
        Objects.requireNonNull(throwable);
        return new FailedFuture(throwable);
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        // Null values get the shared ImmediateFuture.NULL instance, the same object that
        // immediateVoidFuture returns.
        if (value == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(value);
    }

    public static ListenableFuture<Void> immediateVoidFuture() {
        return ImmediateFuture.NULL;
    }

    public static <O> ListenableFuture<O> submitCallable(Callable<O> callable, Executor executor) {
        TaskFuture submitAsync = new TaskFuture(callable);
        // The returned future is the task itself. If execute throws RejectedExecutionException,
        // the exception reaches the caller and nothing is returned.
        executor.execute(submitAsync);
        return submitAsync;
    }

    public static <O> ListenableFuture<O> submitAsync(FutureProvider<O> futureProvider, Executor executor) {
        // Works like submitCallable, except that the task is built from a FutureProvider.
        TaskFuture submitAsync = new TaskFuture(futureProvider);
        executor.execute(submitAsync);
        return submitAsync;
    }

    public static <V> ListenableFuture<List<V>> nonCancellableAll(ListenableFuture<? extends V>... futures) {
        // Passes false to CollectionFuture, in contrast to the true that successfulAsList passes.
        return new CollectionFuture(ImmutableList.copyOf((Object[]) futures), false);
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> listenableFuture, FunctionMapper<? super I, ? extends O> functionMapper, Executor executor) {
        TransformFuture transformFuture = new TransformFuture(listenableFuture, functionMapper);
        listenableFuture.addListener(transformFuture, ExecutorUtils.rejectionPropagating(executor, transformFuture));
        return transformFuture;
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> listenableFuture, FutureProcessor<? super I, ? extends O> futureProcessor, Executor executor) {
        // Unlike transform, a null executor is rejected here before the derived future is created.
        Objects.requireNonNull(executor);
        TransformAsyncFuture transformAsyncFuture = new TransformAsyncFuture(listenableFuture, futureProcessor);
        listenableFuture.addListener(transformAsyncFuture, ExecutorUtils.rejectionPropagating(executor, transformAsyncFuture));
        return transformAsyncFuture;
    }

    public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> listenableFuture, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        // An input that is already done is returned as it is, so no timeout is scheduled on the
        // executor service.
        return !listenableFuture.isDone() ? Timeouts.withTimeout(listenableFuture, timeout, timeUnit, scheduledExecutorService) : listenableFuture;
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (future.isDone()) {
            return FutureUtils2.getDoneValue(future);
        }
        // A future that is not done is reported through CoroutineErrors, and null is returned
        // instead of throwing.
        CoroutineErrors.report(Strings.format("Future was expected to be done: %s", future));
        return null;
    }

    public static <V> V getUnchecked(Future<V> future) {
        try {
            // There is no done check here; an ExecutionException raised by getDoneValue is turned
            // into an unchecked exception below.
            return FutureUtils2.getDoneValue(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Error causes are wrapped in ExecutionErrorWrapper; any other cause, checked or
            // unchecked, becomes UncheckedFailure.
            if (cause instanceof Error) {
                throw new ExecutionErrorWrapper((Error) cause);
            }
            throw new UncheckedFailure(cause);
        }
    }

    public static <V> void addCallbackSafe(ListenableFuture<V> listenableFuture, com.google.common.util.concurrent.FutureCallback<? super V> resultCallback5, Executor executor) {
        // A null callback fails here, before the CallbackListener is attached to the future.
        Objects.requireNonNull(resultCallback5);
        listenableFuture.addListener(new CallbackListener(listenableFuture, resultCallback5), executor);
    }
}
