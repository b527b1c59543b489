/*
 * Reports a count of zero and a future that is already complete with a fresh interceptor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class EmptyResultProvider2 implements CountedFuture {
    public EmptyResultProvider2() {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final ListenableFuture getFuture() {
        return FutureUtils.immediateFuture(new ContainerVersionInterceptor());
    }
}
