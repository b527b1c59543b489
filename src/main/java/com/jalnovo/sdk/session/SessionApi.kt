package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.plugin.Extension
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * The public session extension, looked up from the PluginRegistry through
 * SessionApiExtensionModule. Many members are nullable or return nullable Rx types, so callers
 * must check for null before subscribing or reading a value. Emitted values may be null as well.
 */
interface SessionApi : Extension {
    /**
     * Determines and returns the current state of the session.
     *
     * @return The current [SessionState]
     */
    fun getCurrentSessionState(): SessionState

    /**
     * Subscribes and listens for changes to the state of the session.
     *
     * @return An [Observable] that emits [SessionState] objects.
     */
    fun watchSessionState(): Observable<SessionState>

    /**
     * Default init command.
     */
    suspend fun initialize()

    /**
     * Initializes the Event Edge.
     * Default implementation calls `resumeEventEdge()`.
     *
     * @return Completable that either completes, or returns exception on failure.
     * @see [resumeEventEdge]
     * @see [suspendEventEdge]
     */
    fun initializeEventEdge(): Completable? {
        // Event edge initialization is the same as resuming unless an implementation overrides
        // this. So suspendEventEdge followed by initializeEventEdge brings the stream back.
        return resumeEventEdge()
    }

    /**
     * Suspends the event edge stream.
     *
     * @return A Completable that either completes, or returns exception on failure.
     */
    fun suspendEventEdge(): Completable?

    /**
     * Resumes the event edge stream.
     *
     * @return A Completable that either completes, or returns exception on failure.
     */
    fun resumeEventEdge(): Completable?

    /**
     * Clears all session and session state information stored in memory or on disk.
     * @return A Completable that will complete when the action has finished.
     */
    fun reset(): Completable

    /**
     * An emitter of session changed events.
     */
    val onSessionChanged: EventEmitter<SessionChangedEvent?>?

    /**
     * Returns the current session information object as a [Single]. Equivalent to calling `getSession(true)`.
     *
     * @return An [Single] that emits [Session] objects.
     */
    val session: Single<Session?>
        get() = getSession(true)

    /**
     * Returns the current session information object as a [Single].
     *
     * @return An [Single] that emits [Session] objects.
     */
    fun getSession(preferLocal: Boolean): Single<Session?>
    /**
     * Nullable, like the platform header value below, so callers must handle its absence.
     */
    val userAgent: String?

    /**
     * Returns a string value that represents the unencoded value of the platform header.
     */
    val platformHeaderValue: String?

    /**
     * The current FeatureFlags registered to the local session.
     */
    val featureFlags: Maybe<FeatureFlags?>?

    /**
     * An emitter of [FeatureFlags] changed events.
     */
    val onFeatureFlagsChanged: EventEmitter<FeatureFlagsChangedEvent?>?

    /**
     * An emitter of OffDeviceTokenRefreshedEvents.
     */
    val onOffDeviceTokenRefreshed: EventEmitter<OffDeviceTokenRefreshedEvent?>?

    /**
     * An emitter of [AgeVerificationChangedEvent] events.
     */
    val onAgeVerificationChanged: EventEmitter<AgeVerificationChangedEvent>

    /**
     * Reauthorize current user session (if exists)
     */
    fun reauthorize(): Completable

    /**
     * Logout current session.
     */
    fun logout(): Completable?

    /**
     * Logout current session.
     *
     * @param soft If false, performs a "hard" logout including the removal of all user refresh tokens and removal of
     * session. If true, performs a "soft" logout without terminating the session or removing user refresh
     * token. The user is still able to become authenticated again with their credentials after a
     * soft logout.
     * @return A Completable that will either complete or return an exception.
     */
    fun logout(soft: Boolean): Completable?

    /**
     * Returns the current server time.
     */
    val serverTime: DateTime?

    /**
     * Returns a string value that represents the current access state.
     */
    val accessState: String?

    /**
     * Retrieve the current session token value from the current Session object.
     *
     * @return A Single that will emit the session token as a String or return an exception.
     */
    fun getSessionToken(): Single<String>

    /**
     * Retrieve the current refresh token value from the current Session object.
     *
     * @return A Single that will emit the refresh token as a String or return an exception.
     */
    val refreshToken: Single<String?>

    /**
     * Retrieve the current experimentAssignment for the current session if it exists
     *
     * @param featureId : featureId used to assign experiment/variant
     */
    fun getExperimentAssignment(featureId: String?): Maybe<ExperimentAssignment?>?
}
