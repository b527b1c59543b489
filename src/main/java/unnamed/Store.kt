package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * A state holder that folds the events it is given through a [Reducer2] (written from its callers:
 * `FastcastConnection`, `ReduceActionFunction`, `TimedEmissions.scheduleTimer`).
 */
interface Store<E> {
    fun reduce(event: E)
}

/**
 * Makes a [Store]. Events are reduced one at a time, in the order given, from any thread: an event
 * given while another is reduced (also from a side-effect handler) waits its turn. After each
 * reduction [sideEffects] gets the store, the state before and after, and the reduction's side
 * effects (null when there are none).
 */
object StoreFactory {
    fun <S : Any, E> create(
        reducer: Reducer2<S, E>,
        initialState: S,
        sideEffects: (Store<E>, S, S, List<Any>?) -> Unit,
    ): Store<E> = object : Store<E> {
        private val pending = ConcurrentLinkedQueue<E & Any>()
        private val working = AtomicInteger()

        @Volatile
        private var state: S = initialState

        override fun reduce(event: E) {
            pending.offer(event!!)
            if (working.getAndIncrement() != 0) return
            var missed = 1
            while (missed != 0) {
                while (true) {
                    val next = pending.poll() ?: break
                    val previous = state
                    val reduction = reducer.reduce(previous, next)
                    state = reduction.toState
                    sideEffects(this, previous, reduction.toState, reduction.sideEffects)
                }
                missed = working.addAndGet(-missed)
            }
        }
    }
}
