package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

// Collects all flows concurrently and, once every flow has emitted at least once, calls [transform]
// with the latest value of each flow after every batch of received updates.
suspend fun <T, R> combine(
    collector: FlowCollector<R>,
    flows: Array<Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend (FlowCollector<R>, Array<T>) -> Unit
) {
    suspendFlowScoped {
        // With no flows, nothing is collected and nothing is emitted.
        if (flows.isEmpty()) return@suspendFlowScoped

        val latestVals = arrayOfNulls<Any?>(flows.size)
        // The marker tells a flow that never emitted apart from one that emitted null.
        latestVals.fill(UNINITIALIZED_MARKER, 0, latestVals.size)
        val remainingFlows = AtomicInteger(flows.size)
        var remainingValues = flows.size

        val channel = Channel<IndexedItem<Any?>>(flows.size)
        val seenValues = ByteArray(flows.size)

        for (i in 0 until flows.size) {
            launch {
                try {
                    flows[i].collect {
                        channel.send(IndexedItem(i, it))
                        // Lets the other producers and the consumer run between sends.
                        yield()
                    }
                } finally {
                    // In finally, so a failing or cancelled flow still counts. The last producer
                    // to finish closes the channel, which ends the receive loop.
                    if (remainingFlows.decrementAndGet() == 0) channel.close()
                }
            }
        }

        // Starts at 1 because seenValues starts zeroed. Bumping the generation resets every seen
        // mark without clearing the array.
        var seenValuesGeneration: Byte = 1

        while (true) {
            var result = channel.receiveCatching().getOrNull() ?: break

            // A flow that emits again within the same batch ends the batch
            while (true) {
                val index = result.index
                val oldValue = latestVals[index]
                latestVals[index] = result.value
                // For example, with 3 flows, emissions from A and B leave 1. C's first value
                // brings it to 0 and enables transform.
                if (oldValue == UNINITIALIZED_MARKER) --remainingValues

                if (seenValues[index] == seenValuesGeneration) break
                seenValues[index] = seenValuesGeneration
                // Takes queued items without suspending. An empty channel ends the batch.
                result = channel.tryReceive().getOrNull() ?: break
            }

            ++seenValuesGeneration
            if (remainingValues == 0) {
                // When the factory returns null, the same latestVals array is passed on every
                // call.
                val override: Array<T>? = arrayFactory()
                if (override == null) {
                    @Suppress("UNCHECKED_CAST")
                    transform(collector, latestVals as Array<T>)
                } else {
                    // Copy the latest values into the array supplied by arrayFactory
                    @Suppress("UNCHECKED_CAST")
                    latestVals.copyInto(override as Array<Any?>)
                    transform(collector, override)
                }
            }
        }
    }
}
