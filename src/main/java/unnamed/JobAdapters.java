/*
 * Adapts a coroutine Job into a StateChannel and settles that channel from a result value. Results
 * carrying an exception complete it exceptionally; any other result completes it normally.
 */
package unnamed;

import kotlinx.coroutines.Job;

public abstract class JobAdapters {
    public static final StateChannel fromJob(Job job) {
        return new StateChannelImpl(job);
    }

    // Default-argument bridge: bit 0 of mask means the job was omitted.
    public static StateChannel fromNullableJob(Job job, int mask, Object marker) {
        if ((mask & 1) != 0) {
            job = null;
        }
        return fromJob(job);
    }

    /**
     * Returns whatever the channel's complete or completeExceptionally call reports.
     */
    public static final boolean dispatchResult(StateChannel channel, Object result) {
        Throwable exception = ResultValues.exceptionOf(result);
        boolean success;
        if (exception == null) {
            success = channel.complete(result);
        } else {
            success = channel.completeExceptionally(exception);
        }
        return success;
    }
}
