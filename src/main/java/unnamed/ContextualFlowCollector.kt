package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * An implementation of [FlowCollector] which ensures flow dispatches with it will be executed in the specified [context].
 */
@PublishedApi
internal class ContextualFlowCollector<T>(
    collector: FlowCollector<T>,
    @JvmField val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once here and reused by every emit.
     */
    @JvmField
    val contextState = threadElementCount(context)

    /**
     * Built once, so each emit passes the same lambda.
     */
    private val emitter: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, emitter)
    }
}
