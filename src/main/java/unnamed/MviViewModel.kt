package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.Observable

/**
 * Base ViewModel class for Mvi based architecture. It delegates all intent processing to [MviStore].
 */
abstract class MviViewModel<I : MviAction, S : EventPayload2, E : Event2, A : UiAction>(
    proxyActionProcessor: ObservableSource3,
    reducer: Reducer<S, A, E>,
    initialState: S,
    eventMapper: EventMapper3<I> = DefaultEventMapper(),
    onEvent: (o: Any) -> Unit,
    analytics: AnalyticsLogger2,
    emitOption: MviStore.EmitOption = MviStore.EmitOption.EmitLatestFirst,
) : ViewModel(), IntentProcessor<S, E> {

    /**
     * The compiled form of the defaulted constructor, as the Java subclasses call it: bit 8 of
     * [mask] takes the default event mapper, bit 64 the default emit option.
     */
    constructor(
        proxyActionProcessor: ObservableSource3,
        reducer: Reducer<S, A, E>,
        initialState: S,
        eventMapper: EventMapper3<I>?,
        onEvent: (o: Any) -> Unit,
        analytics: AnalyticsLogger2,
        emitOption: MviStore.EmitOption?,
        mask: Int,
        marker: Any?,
    ) : this(
        proxyActionProcessor,
        reducer,
        initialState,
        if (mask and 8 != 0) DefaultEventMapper() else eventMapper!!,
        onEvent,
        analytics,
        if (mask and 64 != 0) MviStore.EmitOption.EmitLatestFirst else emitOption!!,
    )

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

    @Suppress("UNCHECKED_CAST")
    final override fun results(): Observable<Pair<S, E?>> {
        return store.states() as Observable<Pair<S, E?>>
    }

    /**
     * The store is stopped here, when the ViewModel is cleared, because stop() below does nothing.
     */
    final override fun onCleared() {
        store.stop()
    }

    final override fun process(intent: MviAction) {
        store.handleEvent(
            intent = intent
        )
    }

    // The store is stopped in onCleared.
    final override fun stop() {}
}
