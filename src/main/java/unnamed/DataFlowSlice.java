/*
 * Bundles a flow with the settings for running it: a parallelism count, a buffer overflow policy
 * and a coroutine context. All are fixed at construction, and none is checked here.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class DataFlowSlice {
    public final BufferOverflow bufferPolicy;
    public final CoroutineContext context;
    public final Flow flow;
    public final int parallelism;

    public DataFlowSlice(Flow flow, int parallelism, BufferOverflow bufferPolicy, CoroutineContext context) {
        this.flow = flow;
        this.parallelism = parallelism;
        this.bufferPolicy = bufferPolicy;
        this.context = context;
    }
}
