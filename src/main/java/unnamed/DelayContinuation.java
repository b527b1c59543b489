/*
 * A coroutine that also acts as a Runnable. When run, it cancels itself with a timeout exception
 * built from its millisecond limit, the context's delay, and itself; its debug name includes the
 * limit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelayContinuation extends DelegatedCoroutine implements Runnable {

    public final long timeMillis;

    public DelayContinuation(long timeMillis, Continuation uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }

    @Override
    public String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        cancelWith(TimeoutExceptions.create(this.timeMillis, CoroutineDelays.findDelay(getContext()), this));
    }
}
