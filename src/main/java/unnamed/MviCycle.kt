/*
 * Runs a model-view-intent loop: intents from dispatch, the repository's updates and any external
 * sources are merged into the IntentProcessor. Its results are combined with a suspended flag and
 * folded by scan into a StateAccumulation. Each accumulated state is saved to the ModelRepository
 * when it should render, then its side effect, if any, goes to the result sink. bind starts the
 * loop once, and release clears the subscriptions and stops the repository and processor so that
 * bind can run again.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class MviCycle<S : EventPayload2, R : Event2>(
    private val modelRepository: ModelRepository<S>,
    private val intentProcessor: IntentProcessor<S, R>,
    private val resultSink: EventListener4<R> = NoOpEventListener(),
    private val logger: (String) -> Unit,
    private val resultPolicy: MviCycleOptions = MviCycleOptions()
) {
	
    interface ModelFilter {
        fun accepts(event: Event2): Boolean
		
        object AcceptAllFilter : ModelFilter {
            override fun accepts(event: Event2): Boolean = true
        }
    }
	
    /**
     * Serialized so that onNext calls from several threads are delivered one at a time.
     */
    private val intentSubject = PublishSubject.create<MviAction>().toSerialized()
    private val disposables = CompositeDisposable()
	
    private var started: Boolean = false
	
    // onError receives intent stream and persistence errors, onRender receives model stream errors
    fun bind(
        onError: (Throwable) -> Unit,
        onRender: (Throwable) -> Unit,
        initialSuspended: Boolean,
        suspendedStates: Observable<Boolean>,
        externalSources: Collection<Observable<MviAction>>
    ) {
        // Repeated bind calls are ignored until release resets the flag.
        if (started) return
        started = true
		
        // clear disposes any earlier subscriptions but, unlike dispose, lets the container take
        // new ones.
        disposables.clear()
		
        bindIntents(onError, externalSources)
        // bindModel takes onError before onRender, so bind's onRender also gets the
        // unexpected-completion error and bind's onError handles save failures.
        bindModel(initialSuspended, suspendedStates, onRender, onError)
		
        logger("MviCycle started")
    }
	
    fun release() {
        if (!started) return
        started = false
		
        disposables.clear()
		
        modelRepository.stop()
        intentProcessor.stop()
		
        logger("MviCycle stopped")
    }
	
    fun dispatch(event: MviAction) {
        intentSubject.onNext(event)
    }
	
    private fun bindIntents(
        onError: (Throwable) -> Unit,
        externalSources: Collection<Observable<MviAction>>
    ) {
        // An empty collection merges into a stream that completes at once, leaving repository
        // updates and dispatch as the only inputs.
        val externalStream = Observable.merge(externalSources)
        val intentPipeline = modelRepository.updates()
            .mergeWith(intentSubject)
            .mergeWith(externalStream)
		
        disposables.add(
            intentPipeline.subscribe(
                intentProcessor::process,
                onError
            )
        )
    }
	
    private fun bindModel(
        initialSuspended: Boolean,
        suspendedStates: Observable<Boolean>,
        onError: (Throwable) -> Unit,
        onRender: (Throwable) -> Unit
    ) {
        val resultPipeline = intentProcessor.results()
        // startWith lets combineLatest emit before suspendedStates produces anything, and
        // distinctUntilChanged drops repeated flags.
        val suspendedPipeline = suspendedStates
            .startWith(initialSuspended)
            .distinctUntilChanged()
		
        // Emits once both inputs have values, then again on every new result or flag change, with
        // the latest value of the other side.
        val modelInputs = Observable.combineLatest(resultPipeline, suspendedPipeline, BiFunction<Pair<S, R?>, Boolean, ModelInputs<S, R>> {
            result, suspended -> combineInputs(result, suspended)
        })
		
        val modelStates = modelInputs.scan(StateAccumulation<S, R>()) { accumulator, inputs ->
            reduce(accumulator, inputs)
        }
		
        disposables.add(
            modelStates.subscribe(
                { state -> applyModel(state, onRender) },
                onError,
                {
                    // The results stream is expected to stay open, so its completion is reported
                    // as an error.
                    onError(IllegalStateException("Unexpected completion of ViewModel: ${intentProcessor::class.java.canonicalName}"))
                }
            )
        )
    }
	
    private fun reduce(accumulator: StateAccumulation<S, R>, inputs: ModelInputs<S, R>): StateAccumulation<S, R> {
        val shouldUpdate = shouldUpdate(accumulator, inputs)
        val viewState = selectState(accumulator, inputs, shouldUpdate)
        val sideEffect = selectResult(accumulator, inputs)
		
        return StateAccumulation(
            viewState = viewState,
            shouldRender = shouldUpdate,
            sideEffect = sideEffect,
            suspended = inputs.suspended
        )
    }
	
    private fun shouldUpdate(accumulator: StateAccumulation<S, R>, inputs: ModelInputs<S, R>): Boolean {
        // With renderOnSuspendedState false and suspended true, nothing renders even when the
        // payload changed.
        val filteredByPolicy = resultPolicy.renderOnSuspendedState || !inputs.suspended
        // Payloads are compared with equals, so an equal payload skips both rendering and saving.
        val stateChanged = accumulator.viewState != inputs.payload
        return filteredByPolicy && stateChanged
    }
	
    private fun selectState(accumulator: StateAccumulation<S, R>, inputs: ModelInputs<S, R>, shouldUpdate: Boolean): S? {
        return if (shouldUpdate) inputs.payload else accumulator.viewState
    }
	
    private fun selectResult(accumulator: StateAccumulation<S, R>, inputs: ModelInputs<S, R>): R? {
        val event = inputs.event ?: return null
        // A flag change replays the last result; going from false to true with result (s, e), the
        // accumulator still holds false, so e is not dispatched a second time.
        if (accumulator.suspended != null && accumulator.suspended != inputs.suspended) {
            return null
        }
        // While suspended, only events accepted by the filter pass; AcceptAllFilter accepts every
        // event.
        if (inputs.suspended && !resultPolicy.sideEffectWhileSuspendedFilter.accepts(event)) {
            return null
        }
		
        return event
    }
	
    private fun applyModel(model: StateAccumulation<S, R>, onRender: (Throwable) -> Unit) {
        persistState(model.viewState, model.shouldRender, onRender)
        dispatchResult(model.sideEffect)
    }
	
    private fun dispatchResult(sideEffect: R?) {
        sideEffect?.let(resultSink::onEvent)
    }
	
    private fun persistState(state: S?, shouldRender: Boolean, onError: (Throwable) -> Unit) {
        if (!shouldRender || state == null) {
            return
        }
		
        // Save failures are caught here so the model subscription keeps running instead of ending
        // on an error.
        try {
            modelRepository.save(state)
        } catch (e: Exception) {
            onError(e)
        }
    }
	
    companion object {
        fun <S : EventPayload2, R : Event2> combineInputs(
            result: Pair<S, R?>,
            suspended: Boolean
        ): ModelInputs<S, R> {
            return ModelInputs(
                payload = result.first,
                suspended = suspended,
                event = result.second
            )
        }
    }
}
