/*
 * Adapts an upstream SharedFlow into a SharedFlow of R by collecting upstream through a
 * ScopedFlowCollector built from the downstream collector and transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class TransformedSharedFlow<T, R>(
    private val upstream: SharedFlow<T>,
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit
) : SharedFlow<R> {

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        val mtCollector = ScopedFlowCollector(collector, transform)
        upstream.collect(mtCollector)
    }

    override val replayCache: List<R>
        get() = TODO("Not yet implemented")
}
