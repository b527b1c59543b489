package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;

/**
 * Wraps an {@link InputStream} into a {@link ManagedStream} and returns it as an immediate future.
 */
public final class StreamToFutureFunction implements AsyncFunction {
    public final AdErrorEvent2 timeoutThreadPool;

    public StreamToFutureFunction(AdErrorEvent2 adErrorEvent2) {
        this.timeoutThreadPool = adErrorEvent2;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        InputStream inputStream = (InputStream) obj;
        AdErrorEvent2 adErrorEvent2 = timeoutThreadPool;
        return FutureUtils.immediateFuture(new ManagedStream(inputStream, adErrorEvent2));
    }
}
