package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.session.SessionState
import com.jalnovo.sdk.token.AccessContext
import org.joda.time.DateTime

/**
 * The session's state inside the SDK: the public [SessionState] together with the access context
 * the state holds, and for a failure how many attempts have failed in a row and when the last
 * one did.
 */
sealed class InternalSessionState {
    abstract val accessContext: AccessContext?

    object Initializing : InternalSessionState() {
        override val accessContext: AccessContext? = null
    }

    data class LoggedOut(override val accessContext: AccessContext) : InternalSessionState()

    data class LoggedIn(override val accessContext: AccessContext) : InternalSessionState()

    data class Failed(
        val exception: ServiceException,
        val attempts: Int = 1,
        val failedAt: DateTime = DateTime.now()
    ) : InternalSessionState() {
        override val accessContext: AccessContext? = null
    }

    data class AuthenticationExpired(
        val exception: ServiceException,
        override val accessContext: AccessContext?
    ) : InternalSessionState()

    fun toSessionState(): SessionState = when (this) {
        is Initializing -> SessionState.Initializing()
        is LoggedOut -> SessionState.LoggedOut()
        is LoggedIn -> SessionState.LoggedIn()
        is Failed -> SessionState.Failed(exception)
        is AuthenticationExpired -> SessionState.AuthenticationExpired(exception)
    }
}
