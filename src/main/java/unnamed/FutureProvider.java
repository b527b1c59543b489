/*
 * Ignores its input and returns, from every apply call, the one future given at construction.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureProvider implements FutureProcessor {
    public final ListenableFuture future;

    public FutureProvider(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return this.future;
    }
}
