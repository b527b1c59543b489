package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.Observable

/**
 * Base ViewModel class for Mvi based architecture. It delegates all intent processing to [MviStore].
 */
abstract class MviViewModel<I : MviAction, S : UIState, E : UIEffect, A : ActionEffect>(
    proxyActionProcessor: ObservableSource3<I, A>,
    reducer: Reducer<S, A, E>,
    initialState: S,
    eventMapper: EventMapper3<I> = DefaultEventMapper(),
    onEvent: (o: Any) -> Unit,
    analytics: AnalyticsLogger2,
    emitOption: MviStore.EmitOption = MviStore.EmitOption.EmitLatestFirst,
) : ViewModel(), IntentProcessor<I, S> {

    /**
     * Logging goes through onEvent2, tagged with this view model and the MVI category.
     */
    private val store: MviStore = MviStore(
        originProcessor = proxyActionProcessor,
        reducer = reducer,
        initialState = initialState,
        eventMapper = eventMapper,
        onEvent = onEvent,
        onEvent2 = { analytics.log(this, LogCategory2.MVI, it) },
        emitOption = emitOption,
        scheduler = defaultMviScheduler()
    )

    final override fun states(): Observable<S> {
        return store.states()
    }

    /**
     * The store is stopped here, when the ViewModel is cleared, because stop() below does nothing.
     */
    final override fun onCleared() {
        store.stop()
    }

    final override fun handleEvent(intent: I) {
        store.handleEvent(
            intent = intent
        )
    }

    // The store is stopped in onCleared.
    final override fun stop() {}
}
