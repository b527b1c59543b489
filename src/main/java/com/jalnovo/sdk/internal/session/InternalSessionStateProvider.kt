package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Observable

/**
 * Holds the session's [InternalSessionState]. safeSetInternalSessionState sets a device token's
 * state (logged out) without ending a signed-in user's state; updateAccessTokenBlocking puts a new
 * access context into the current state.
 */
interface InternalSessionStateProvider {
    fun getCurrentInternalSessionState(): InternalSessionState

    fun watchInternalSessionState(): Observable<InternalSessionState>

    fun setInternalSessionState(state: InternalSessionState)

    fun safeSetInternalSessionState(state: InternalSessionState)

    fun updateAccessTokenBlocking(accessContext: AccessContext)
}
