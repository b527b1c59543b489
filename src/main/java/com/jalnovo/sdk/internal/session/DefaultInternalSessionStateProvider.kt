package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the state in a subject that replays the current state to each new watcher; it starts
 * initializing.
 */
class DefaultInternalSessionStateProvider : InternalSessionStateProvider {
    private val state = BehaviorSubject.createDefault<InternalSessionState>(InternalSessionState.Initializing)

    override fun getCurrentInternalSessionState(): InternalSessionState = state.value!!

    override fun watchInternalSessionState(): Observable<InternalSessionState> = state.hide()

    @Synchronized
    override fun setInternalSessionState(state: InternalSessionState) {
        this.state.onNext(state)
    }

    /**
     * A logged-out state (a device token) does not replace a signed-in user's state.
     */
    @Synchronized
    override fun safeSetInternalSessionState(state: InternalSessionState) {
        if (state is InternalSessionState.LoggedOut && getCurrentInternalSessionState() is InternalSessionState.LoggedIn) return
        this.state.onNext(state)
    }

    /**
     * A signed-in state keeps its user with the new token; any other state becomes logged out with
     * it.
     */
    @Synchronized
    override fun updateAccessTokenBlocking(accessContext: AccessContext) {
        state.onNext(
            when (getCurrentInternalSessionState()) {
                is InternalSessionState.LoggedIn -> InternalSessionState.LoggedIn(accessContext)
                else -> InternalSessionState.LoggedOut(accessContext)
            }
        )
    }
}
