/*
 * Wraps a coroutine dispatcher and sends every dispatch, yield, dispatch-needed check and
 * parallelism request either to the fallback from DispatcherHolder or to the wrapped delegate. The
 * choice is made again on each call, from the volatile flag b. The flag starts at 1, so calls go
 * to the fallback until setDeferred(false) switches them to the delegate; setDeferred(true)
 * switches them back. Work already dispatched stays on whichever dispatcher received it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeferredCoroutineDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    // 1 while calls go to the fallback dispatcher instead of the delegate.
    public volatile int b;

    /**
     * The updater finds the field by the name "b" at run time, so renaming the field breaks class
     * initialisation rather than compilation.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DeferredCoroutineDispatcher.class, "b");

    public DeferredCoroutineDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
        // New instances start on the fallback dispatcher.
        this.b = 1;
    }

    public static final AtomicIntegerFieldUpdater getStateUpdater() {
        return stateUpdater;
    }

    public final void setDeferred(boolean value) {
        // A plain volatile write with no compare-and-set, so when threads race, the last writer
        // decides.
        this.b = value ? 1 : 0;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        resolveDispatcher().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return resolveDispatcher().isDispatchNeeded(context);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // The limited view comes from whichever dispatcher is current at the time of this call and
        // does not follow later flag changes.
        return resolveDispatcher().limitedParallelism(parallelism, name);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        resolveDispatcher().dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ')';
    }

    public final CoroutineDispatcher resolveDispatcher() {
        // Only the exact value 1 picks the fallback; any other value picks the delegate.
        if (getStateUpdater().get(this) == 1) {
            return DispatcherHolder.getFallback();
        }
        return this.delegate;
    }
}
