package unnamed

import io.reactivex.Observable

/**
 * Keeps the last view state of an MVI cycle; its updates are fed back into the cycle as intents.
 */
interface ModelRepository<S : EventPayload2> {
    fun updates(): Observable<MviAction>

    fun save(state: S)

    fun stop()
}
