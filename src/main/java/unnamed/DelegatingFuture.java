/*
 * Future base where get, isDone and isCancelled are final and forward to the future returned by
 * delegate().
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture extends DelegatingObject implements Future {
    /**
     * Each forwarding method calls this afresh; nothing here caches the result.
     */
    public abstract Future delegate();

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate().get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate().isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate().isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate().get(j, timeUnit);
    }
}
