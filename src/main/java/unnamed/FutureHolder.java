/*
 * Holds one ListenableFuture and returns that same object from each of its three accessor
 * overrides, typed as Object, Future and ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public abstract class FutureHolder extends esw {
    public final ListenableFuture future;

    public FutureHolder(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final Object a() {
        return this.future;
    }

    @Override
    public final Future b() {
        return this.future;
    }

    @Override
    public final ListenableFuture i() {
        return this.future;
    }
}
