/*
 * Builds flows whose collect runs the producer block inside a new scoped coroutine, then resumes
 * the caller with its result.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object SuspendFlows {
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T {
        // Whatever startInScope returns is either the result, handed straight back, or the
        // suspension marker, after which the caller waits on its continuation.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = FlowScopeCoroutine(continuation.context, continuation)
            startInScope(coroutine, coroutine, block)
        }
    }

    fun <T> createFlow(block: suspend CoroutineScope.(FlowCollector<T>) -> Unit): Flow<T> =
        object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                runScoped {
                    block(collector)
                }
            }
        }
}
