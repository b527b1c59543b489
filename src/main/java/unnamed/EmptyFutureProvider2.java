/*
 * Hands out a future from FutureUtils.immediateFuture with a null value on every getFuture call;
 * the module is only stored.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class EmptyFutureProvider2 implements FutureProvider {
    public final FutureProviderModule module;

    public EmptyFutureProvider2(FutureProviderModule module) {
        this.module = module;
    }

    @Override
    public final ListenableFuture getFuture() {
        return FutureUtils.immediateFuture(null);
    }
}
