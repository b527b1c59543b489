/*
 * CountedFuture with a fixed count of 52 whose getFuture returns an already-completed future
 * holding a new JsonEventHandler on each call.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalProvider implements CountedFuture {

    public SignalProvider() {
    }

    @Override
    public final int getCount() {
        return 52;
    }

    @Override
    public final ListenableFuture getFuture() {
        return Futures.immediateFuture(new JsonEventHandler());
    }
}
