/*
 * Holds a one-shot channel for an ImageSize. emitValue completes the channel with a size that has
 * been checked to be non-null, and awaitValue waits on the same channel through the given
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateHolder4 extends AbstractNoOpBase {

    public final StateChannel channel = JobAdapters.fromNullableJob(null, 1, null);

    public StateHolder4() {
        super(null);
    }

    public final void emitValue(ImageSize imageSize) {
        imageSize.getClass();
        this.channel.complete(imageSize);
    }

    public final Object awaitValue(Continuation<? super ImageSize> continuation) {
        return this.channel.await(continuation);
    }
}
