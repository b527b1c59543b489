package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The state of an [MviViewModel]: each intent goes to the processor, each action it yields is
 * folded into the state by the reducer, and the event mapper gives the side effect (or none) of
 * that action from the states before and after. States are emitted with their side effect, on
 * [scheduler]. A processor error goes to [onEvent] and ends only the stream of that intent.
 */
class MviStore(
    private val originProcessor: ObservableSource3,
    reducer: Reducer<*, *, *>,
    initialState: EventPayload2,
    private val eventMapper: EventMapper3<*>,
    private val onEvent: (Any) -> Unit,
    private val onEvent2: (String) -> Unit,
    emitOption: EmitOption,
    private val scheduler: Scheduler,
) {
    /** How the states reach a subscriber. */
    enum class EmitOption {
        /** A subscriber gets the latest state first, then each new one. */
        EmitLatestFirst,
    }

    @Suppress("UNCHECKED_CAST")
    private val reducer = reducer as Reducer<EventPayload2, UiAction, Event2>
    private var state: EventPayload2 = initialState
    private val intents = PublishSubject.create<MviAction>().toSerialized()
    private val results = BehaviorSubject.createDefault<Pair<EventPayload2, Event2?>>(initialState to null)

    private val subscription: Disposable = intents
        .flatMap { intent: MviAction ->
            onEvent2("Intent: ${intent.javaClass.simpleName}")
            @Suppress("UNCHECKED_CAST")
            val actions = originProcessor.observe(intent as ActionEvent) as Observable<Any>
            actions.onErrorResumeNext(Function<Throwable, ObservableSource<Any>> { error ->
                onEvent(error)
                Observable.empty()
            })
        }
        .observeOn(scheduler)
        .subscribe({ action: Any -> apply(action as UiAction) }, { error: Throwable -> onEvent(error) })

    fun states(): Observable<Pair<EventPayload2, Event2?>> = results.hide()

    fun handleEvent(intent: MviAction) {
        intents.onNext(intent)
    }

    fun stop() {
        subscription.dispose()
    }

    private fun apply(action: UiAction) {
        onEvent2("Action: ${action.javaClass.simpleName}")
        val previous = state
        val next = reducer.reduce(previous, action)
        state = next
        results.onNext(next to eventMapper.map(action, previous, next))
    }
}

/** The MVI stores reduce and emit on the main thread, where their views render. */
fun defaultMviScheduler(): Scheduler = AndroidSchedulers.mainThread()
