/*
 * An immutable builder for a chained future. Each step (catching, transform, timeout) wraps
 * sourceIn in a new derived future and returns a fresh FutureChain, leaving the receiver usable.
 * token, name, sourceFuture and groups are copied unchanged through every step. buildFuture
 * finishes the chain: it creates a ChainedFuture from token, name and the latest sourceIn,
 * registers it with the combiner's options, and attaches listeners. chain then passes the built
 * future to the combiner's whenSingle.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureChain {
    public final FutureCombiner chainFactory;
    public final Object token;
    public final String name;
    /**
     * The future the chain started from. buildFuture listens to it, and no step ever replaces it.
     */
    public final ListenableFuture sourceFuture;
    public final List groups;
    /**
     * The latest stage of the chain; each step replaces it with a future derived from it.
     */
    public final ListenableFuture sourceIn;

    public FutureChain(FutureCombiner futureCombiner, Object obj, String str, ListenableFuture source, List list, ListenableFuture sourceIn) {
        this.chainFactory = futureCombiner;
        this.token = obj;
        this.name = str;
        this.sourceFuture = source;
        this.groups = list;
        this.sourceIn = sourceIn;
    }

    // The name argument is not used; the chain starts without a name
    public FutureChain(FutureCombiner futureCombiner, Object obj, String str, ListenableFuture source, List list, ListenableFuture sourceIn, FutureChainMarker marker) {
        this(futureCombiner, obj, null, source, list, sourceIn);
    }

    /**
     * Each call creates and registers a new ChainedFuture and attaches new listeners, so calling
     * it twice yields two independent results.
     */
    public final ChainedFuture buildFuture() {
        Object obj = this.token;
        String str = this.name;
        // An unnamed chain takes its label from the combiner's describeInput for the token.
        if (str == null) {
            str = this.chainFactory.describeInput(obj);
        }
        ChainedFuture chainedFuture = new ChainedFuture(obj, str, this.sourceIn);
        FutureCombiner.getOptions(this.chainFactory).register(chainedFuture);
        // CommandRunnable waits on sourceFuture, while ChainListener is attached to the built
        // future; both use Defaults2.DIRECT.
        this.sourceFuture.addListener(new CommandRunnable(this, chainedFuture), Defaults2.DIRECT);
        FutureUtils.addCallbackSafe(chainedFuture, new ChainListener(this, chainedFuture), Defaults2.DIRECT);
        return chainedFuture;
    }

    public final FutureChain chain(Object obj) {
        return this.chainFactory.whenSingle(obj, buildFuture());
    }

    /**
     * Returns a copy carrying the new name; the receiver keeps its own name.
     */
    public final FutureChain named(String str) {
        return new FutureChain(this.chainFactory, this.token, str, this.sourceFuture, this.groups, this.sourceIn);
    }

    /**
     * Failures of sourceIn that match cls are handed to futureProcessor, which runs through the
     * combiner's callback registry.
     */
    public final FutureChain catching(Class cls, FutureProcessor futureProcessor) {
        FutureCombiner futureCombiner = this.chainFactory;
        CallbackRegistry callbackRegistry = FutureCombiner.getCallbackRegistry(futureCombiner);
        ListenableFuture listenableFutureCatchingTypedAsync = FutureUtils.catchingTypedAsync(this.sourceIn, cls, futureProcessor, callbackRegistry);
        return new FutureChain(this.chainFactory, this.token, this.name, this.sourceFuture, this.groups, listenableFutureCatchingTypedAsync);
    }

    public final FutureChain transform(FutureProcessor futureProcessor) {
        return transformOn(futureProcessor, FutureCombiner.getCallbackRegistry(this.chainFactory));
    }

    /**
     * Adapts the acceptor through AcceptorProcessor and adds it as an ordinary transform step.
     */
    public final FutureChain onFailure(Acceptor acceptor) {
        return transform(new AcceptorProcessor(acceptor));
    }

    /**
     * Adds a step that wraps the given future in ConstantFunction and runs it on Defaults2.DIRECT.
     */
    public final FutureChain transformWith(ListenableFuture listenableFuture) {
        return transformOn(new ConstantFunction(listenableFuture), Defaults2.DIRECT);
    }

    /**
     * Every transform variant ends here: the processor is applied to the outcome of sourceIn on
     * the given executor.
     */
    public final FutureChain transformOn(FutureProcessor futureProcessor, Executor executor) {
        ListenableFuture sourceIn = this.sourceIn;
        return new FutureChain(this.chainFactory, this.token, this.name, this.sourceFuture, this.groups, FutureUtils.transformAsync(sourceIn, futureProcessor, executor));
    }

    /**
     * The timeout covers sourceIn as built so far and is scheduled on the combiner's executor;
     * steps added afterwards fall outside it.
     */
    public final FutureChain withTimeout(long j, TimeUnit timeUnit) {
        FutureCombiner futureCombiner = this.chainFactory;
        ScheduledExecutorService scheduledExecutor = FutureCombiner.getScheduledExecutor(futureCombiner);
        ListenableFuture listenableFutureWithTimeout = FutureUtils.withTimeout(this.sourceIn, j, timeUnit, scheduledExecutor);
        return new FutureChain(this.chainFactory, this.token, this.name, this.sourceFuture, this.groups, listenableFutureWithTimeout);
    }
}
