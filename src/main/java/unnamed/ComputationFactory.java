/*
 * Builds FutureChain objects that start from a source future, each with the given combiner and
 * tag, the combiner's null future and an empty list. The source future is either passed in or
 * obtained by submitting a callable to a callback registry, and submission happens as soon as the
 * factory method runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.concurrent.Callable;

public abstract class ComputationFactory {

    @NonNull
    public static final FutureChain createFromFuture(final ListenableFuture future, final Object tag, final FutureCombiner combiner) {
        return new FutureChain(combiner, tag, null, FutureCombiner.getNullFuture(), Collections.EMPTY_LIST, future, null);
    }

    @NonNull
    public static final FutureChain createFromWrapper(final TaskRunner2 taskRunner, final CallbackRegistry registry, final Object tag, final FutureCombiner combiner) {
        // The task runner is wrapped in a TaskCallable so it can be submitted like any other
        // callable.
        return createFromCallable((Callable) (new TaskCallable(taskRunner)), registry, tag, combiner);
    }

    @NonNull
    public static final FutureChain createFromCallable(final Callable callable, final Object tag, final FutureCombiner combiner) {
        // Uses the combiner's own callback registry to run the callable.
        return createFromCallable(callable, FutureCombiner.getCallbackRegistry(combiner), tag, combiner);
    }

    @NonNull
    public static final FutureChain createFromCallable(final Callable callable, final CallbackRegistry registry, final Object tag, final FutureCombiner combiner) {
        return new FutureChain(combiner, tag, null, FutureCombiner.getNullFuture(), Collections.EMPTY_LIST, registry.submit(callable), null);
    }
}
