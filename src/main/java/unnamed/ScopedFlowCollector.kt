package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ScopedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val block: suspend ScopedCollector.() -> Unit
) : FlowCollector<Any?> {

    suspend fun runBlock() {
        val collector = ScopedCollector(downstream, coroutineContext)
        try {
            collector.block()
        } finally {
            // Runs even when the block throws; the exception then skips the downstream block
            // below.
            collector.releaseIntercepted()
        }
        // If downstream is also a scoped collector, run its block as well,
        // which in turn continues down the chain.
        if (downstream is ScopedFlowCollector) {
            downstream.runBlock()
        }
    }

    /**
     * Values pass straight through; the block never intercepts them here.
     */
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
