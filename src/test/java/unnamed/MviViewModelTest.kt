/*
 * Runs an MviViewModel subclass inside an MviCycle to check three things. A reducer folds each
 * action from the intent source into the state. An event mapper raises a side effect when the
 * state crosses a threshold. An intent whose source errors reports that error without stopping
 * later intents. The test idles the main looper before asserting, so work posted there has run.
 */
package unnamed

import android.os.Looper
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {

    private data class Total(val n: Int) : EventPayload2
    private object Passed : Event2
    private data class Add(val n: Int) : ActionEvent
    private data class Added(val n: Int) : UiAction

    private class Repository : ModelRepository<Total> {
        val saved = mutableListOf<Total>()
        override fun updates(): Observable<MviAction> = Observable.never()
        override fun save(state: Total) { saved += state }
        override fun stop() {}
    }

    private class Sum : Reducer<Total, Added, Passed> {
        override fun reduce(state: Total, action: Added) = Total(state.n + action.n)
    }

    /** A side effect once the total passes ten. */
    private class PassedTen : EventMapper3<Add> {
        /**
         * Compares the states before and after an action: for the totals 4 then 12, previous 4 <=
         * 10 and next 12 > 10, so Passed is produced only on the second successful add.
         */
        override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? =
            if ((previous as Total).n <= 10 && (next as Total).n > 10) Passed else null
    }

    /**
     * Maps each Add to one Added action, or to an error for a negative amount; the error handler
     * given here collects what the view model reports.
     */
    private class Adder(errors: MutableList<Any>) : MviViewModel<Add, Total, Passed, Added>(
        ObservableSource3 { intent: ActionEvent ->
            val n = (intent as Add).n
            if (n < 0) Observable.error<Any>(IllegalArgumentException("negative")) else Observable.just<Any>(Added(n))
        },
        Sum(), Total(0), PassedTen(), { error: Any -> errors += error }, BreadcrumbLogger(),
    )

    @Test
    fun actionsFoldIntoTheStateAndAFailedIntentEndsOnlyItself() {
        val errors = mutableListOf<Any>()
        val effects = mutableListOf<Passed>()
        val repository = Repository()
        val viewModel = Adder(errors)
        val cycle = MviCycle(repository, viewModel, object : EventListener4<Passed> {
            override fun onEvent(event: Passed) { effects += event }
        }, {})
        cycle.bind({ errors += it }, { errors += it }, false, Observable.never(), emptyList())

        cycle.dispatch(Add(4))
        cycle.dispatch(Add(-1))
        cycle.dispatch(Add(8))
        shadowOf(Looper.getMainLooper()).idle()

        // Total(0) is the initial state, saved before any action; Add(-1) contributes nothing, so
        // 4 + 8 gives 12.
        assertEquals(listOf(Total(0), Total(4), Total(12)), repository.saved)
        assertEquals(listOf(Passed), effects)
        assertEquals("negative", (errors.single() as Throwable).message)
    }
}
