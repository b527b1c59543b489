/*
 * Answers each ServicePair input with an already-completed void future, and other input types fail
 * the cast.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class EmptyFutureProvider implements FutureProcessor {
    @Override
    public final ListenableFuture process(Object input) {
        ServicePair pair = (ServicePair) input;
        return FutureUtils.immediateVoidFuture();
    }
}
