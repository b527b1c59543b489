/*
 * Drives an MviCycle with a stub repository and processor to check how the suspension flag passed
 * to bind gates delivery. The processor turns each Add into a Count and an optional Toast, which
 * the cycle hands to the repository's save and to the event listener. States produced while the
 * flag is true are held back and saved in order once it turns false. A side effect emitted before
 * the suspension reaches the sink once and is not repeated when the flag flips.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class MviCycleTest {

    private data class Count(val n: Int) : EventPayload2
    private object Toast : Event2
    private data class Add(val n: Int, val toast: Boolean) : MviAction

    private class Repository : ModelRepository<Count> {
        val saved = mutableListOf<Count>()
        override fun updates(): Observable<MviAction> = Observable.never()
        override fun save(state: Count) { saved += state }
        override fun stop() {}
    }

    /**
     * Emits each result synchronously on a PublishSubject, so results reach the cycle in dispatch
     * order; any action other than Add fails the cast.
     */
    private class Processor : IntentProcessor<Count, Toast> {
        private val results = PublishSubject.create<Pair<Count, Toast?>>()
        override fun process(intent: MviAction) {
            val add = intent as Add
            results.onNext(Count(add.n) to (if (add.toast) Toast else null))
        }
        override fun results(): Observable<Pair<Count, Toast?>> = results
        override fun stop() {}
    }

    @Test
    fun statesWaitWhileSuspendedAndASideEffectIsNotRepeatedWhenTheFlagFlips() {
        val repository = Repository()
        val effects = mutableListOf<Toast>()
        val errors = mutableListOf<Throwable>()
        val suspended = PublishSubject.create<Boolean>()
        val sink = object : EventListener4<Toast> {
            override fun onEvent(event: Toast) { effects += event }
        }
        val cycle = MviCycle(repository, Processor(), sink, {})
        cycle.bind({ errors += it }, { errors += it }, false, suspended, emptyList())

        cycle.dispatch(Add(1, toast = true))
        suspended.onNext(true)
        cycle.dispatch(Add(2, toast = false))
        // Count(2) was produced while suspended, so only the first state has been saved at this
        // point.
        assertEquals(listOf(Count(1)), repository.saved)

        suspended.onNext(false)
        assertEquals(listOf(Count(1), Count(2)), repository.saved)
        assertEquals(listOf(Toast), effects)
        assertEquals(emptyList<Throwable>(), errors)
    }
}
