/*
 * ListenableFuture whose addListener forwards to the future returned by i(), so listeners run when
 * that delegate completes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class esw extends csw implements ListenableFuture {
    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.i().addListener(runnable, executor);
    }

    public abstract ListenableFuture i();
}
