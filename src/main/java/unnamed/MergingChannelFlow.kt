package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * [Flow] which merges asynchronous collection of multiple [Flow] inputs.
 * @property flows The [Flow] inputs to be merged.
 * @param[context] The [CoroutineContext] to apply to the [Channel] of the collection.
 * @param[capacity] The capacity of the [Channel] of the collector.
 * @param[onBufferOverflow] The overflow behavior of the [Channel].
 */
internal class MergingChannelFlow<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow =
        BufferOverflow.SUSPEND
) : ChannelFlow<T>(
    context,
    capacity,
    onBufferOverflow
) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector is shared by every input, so values from all inputs go to the same
        // producer channel with no fixed order between inputs.
        val collector = ChannelFlowCollector(scope)
        // Each input is collected in its own coroutine so they are merged concurrently.
        flows.forEach {
            // Returns once every input is launched, without waiting for them; an empty flows list
            // launches nothing.
            CoroutineLauncher.launch(scope) {
                it.collect(collector)
            }
        }
    }

    /**
     * Fusion operators such as buffer or flowOn rebuild the flow through this, so flows must carry
     * over with the new settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return MergingChannelFlow(
            flows = flows,
            context = context,
            capacity = capacity,
            onBufferOverflow = onBufferOverflow
        )
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return FlowAwaitClose.produce(scope, context, capacity, collectToFun)
    }

}
