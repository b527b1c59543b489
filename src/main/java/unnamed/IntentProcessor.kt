package unnamed

import io.reactivex.Observable

/**
 * Turns the intents of an MVI cycle into results: each a view state with an optional side effect.
 */
interface IntentProcessor<S : EventPayload2, R : Event2> {
    fun process(intent: MviAction)

    fun results(): Observable<Pair<S, R?>>

    fun stop()
}
