/*
 * Future that forwards get, isCancelled and isDone to the Future returned by delegate(), which
 * subclasses supply. Each forwarded call asks delegate() again.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingFuture
extends ForwardingBase
implements Future {
    /**
     * Called on every forwarded method, so returning a different Future between calls would mix
     * answers from different tasks.
     */
    public abstract Future delegate();

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate().get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate().isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate().isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Blocks and times out exactly as the delegate's timed get does.
        return this.delegate().get(timeout, timeUnit);
    }
}
