/*
 * Abstract base for combining futures. It holds a callback registry, a scheduled executor and
 * options, and its static accessors let the futures it creates read that state. whenSingle wraps
 * one input in a FutureChain and whenAllComplete wraps several in an AllCompleteFuture, and each
 * receives this combiner. Subclasses supply describeInput to render an input as text.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class FutureCombiner {

    /**
     * One future, already completed with null, is shared by every caller of nullFuture.
     */
    public static final ListenableFuture NULL_FUTURE =
            FutureUtils.immediateFuture (null);
    public final CallbackRegistry callbackRegistry;
    public final ScheduledExecutorService scheduledExecutor;
    public final FutureOptions options;

    public FutureCombiner(CallbackRegistry callbackRegistry, ScheduledExecutorService scheduledExecutor,
            FutureOptions options) {
        this.callbackRegistry = callbackRegistry;
        this.scheduledExecutor = scheduledExecutor;
        this.options = options;
    }

    public static FutureOptions optionsOf(FutureCombiner futureCombiner) {
        return futureCombiner.options;
    }

    public static ListenableFuture nullFuture() {
        return NULL_FUTURE;
    }

    public static CallbackRegistry callbackRegistryOf(FutureCombiner futureCombiner) {
        return futureCombiner.callbackRegistry;
    }

    public static ScheduledExecutorService scheduledExecutorOf(FutureCombiner futureCombiner) {
        return futureCombiner.scheduledExecutor;
    }

    public abstract String describeInput(Object input);

    public final FutureChain whenSingle(Object executor, ListenableFuture listenableFuture) {
        // The single input is wrapped as an immutable one-element list for the chain.
        List singletonList = Collections.singletonList(listenableFuture);
        return new FutureChain(this, executor, null, listenableFuture, singletonList, listenableFuture,  null);
    }

    public final AllCompleteFuture whenAllComplete(Object executor, ListenableFuture... listenableFutures) {
        // Arrays.asList gives a fixed-size view over the varargs array, not a copy; passing no
        // futures gives an empty list.
        List futureList = Arrays.asList(listenableFutures);
        return new AllCompleteFuture(this, executor, futureList, null);
    }
}
