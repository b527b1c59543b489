/*
 * Runs a suspending transform for each upstream value, cancelling and awaiting the previous one
 * first, so a slow transform is dropped whenever a newer value arrives. Collection happens inside
 * coroutineScope, so collectTo returns only after the last launched transform ends.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow<T, R>(
    private val transform: suspend (FlowCollector<R>, value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: jy3 = jy3.SUSPEND
) : ChannelFlowBase<R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Keeps the same transform and upstream; only the context and buffering settings change.
     */
    override fun withContext(context: CoroutineContext, capacity: Int, onBufferOverflow: jy3): TransformingFlow<T, R> =
        TransformingFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(collector: FlowCollector<R>) {
        coroutineScope {
            // Shared across every emit call; holds the job of the transform now running, or null
            // before the first value.
            val job = Ref.ObjectRef<Job?>()
            flow.collect(JobAwareCollector(job, this, collector))
        }
    }

    inner class JobAwareCollector(
        private val job: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val collector: FlowCollector<R>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Cancel the running transform and wait for it before starting one for the new value.
            job.element?.let {
                it.cancel(ChildFlowCancelledException())
                it.join()
            }
            
            // UNDISPATCHED starts the transform in the emitting coroutine right away, up to its
            // first suspension, so it has begun before emit returns.
            job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                transform(collector, value)
            }
        }
    }
}
