/*
 * Wraps a flow so it can be rebuilt with a new context, capacity and overflow setting: g makes the
 * same wrapper around the stored flow with those settings, h returns that flow, and r collects it
 * straight into the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class FlowChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: jy3 = jy3.SUSPEND,
) : bg4<T>(flow, context, capacity, onBufferOverflow) {

    override fun g(context: CoroutineContext, capacity: Int, onBufferOverflow: jy3): yf4<T> =
        FlowChannelFlow(d_3, context, capacity, onBufferOverflow)

    override fun h(): Flow<T> = d_3

    override suspend fun r(collector: FlowCollector<T>) =
        d_3.collect(collector)
}
