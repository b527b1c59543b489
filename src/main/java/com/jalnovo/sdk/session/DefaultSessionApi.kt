package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.orchestration.common.Session
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import org.joda.time.DateTime

/**
 * The session extension the core registers: its state is the core's session state, its tokens
 * are the access token provider's, and reset, reauthorize and logout go through the access
 * context updater. Each call runs under a new transaction. The session's event emitters are
 * filled by the SDK's services (session info, sockets).
 */
class DefaultSessionApi(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val internalSessionStateProvider: InternalSessionStateProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val eventEdgeManager: EventEdgeManager
) : SessionApi {

    override fun getCurrentSessionState(): SessionState =
        internalSessionStateProvider.getCurrentInternalSessionState().toSessionState()

    override fun watchSessionState(): Observable<SessionState> =
        internalSessionStateProvider.watchInternalSessionState().map { it.toSessionState() }.distinctUntilChanged()

    /**
     * Gets the session's first access token (registering the device when it has none).
     */
    override suspend fun initialize() {
        accessContextUpdater.getOrUpdate(transactionProvider.get()).await()
    }

    /**
     * The event edge's connection: suspending stores the envelopes still queued, resuming restores
     * them and connects (socket, or HTTP while sockets are off).
     */
    override fun suspendEventEdge(): Completable = rxCompletable { eventEdgeManager.suspend() }

    override fun resumeEventEdge(): Completable = rxCompletable { eventEdgeManager.resume() }

    override fun reset(): Completable = Completable.defer {
        sessionInfoUpdater.clear()
        accessContextUpdater.reset(transactionProvider.get()).ignoreElement()
    }

    override val onSessionChanged: RawEmitter<SessionChangedEvent?> = RawEmitter()

    override fun getSession(preferLocal: Boolean): Single<Session?> {
        val local: Maybe<Session> = if (preferLocal) sessionInfoUpdater.getLocalSession() else Maybe.empty()
        return local.switchIfEmpty(
            getSessionToken().flatMap { sessionInfoUpdater.updateLocalSession(transactionProvider.get(), it) }
        ).map<Session?> { it }
    }

    override val userAgent: String? = null

    override val platformHeaderValue: String? = null

    override val featureFlags: Maybe<FeatureFlags?>
        get() = sessionInfoUpdater.getFeatureFlags().map<FeatureFlags?> { it }

    override val onFeatureFlagsChanged: RawEmitter<FeatureFlagsChangedEvent?> = RawEmitter()

    override val onOffDeviceTokenRefreshed: RawEmitter<OffDeviceTokenRefreshedEvent?> = RawEmitter()

    override val onAgeVerificationChanged: RawEmitter<AgeVerificationChangedEvent> = RawEmitter()

    override fun reauthorize(): Completable =
        accessContextUpdater.getOrUpdate(transactionProvider.get(), force = true).ignoreElement()

    override fun logout(): Completable = logout(false)

    /**
     * A soft logout keeps the session and refresh tokens: only the access context is renewed.
     */
    override fun logout(soft: Boolean): Completable = Completable.defer {
        if (!soft) sessionInfoUpdater.clear()
        accessContextUpdater.logout(transactionProvider.get())
    }

    override val serverTime: DateTime?
        get() = sessionInfoUpdater.getServerTime()

    override val accessState: String? = null

    override fun getSessionToken(): Single<String> = accessTokenProvider.getAccessToken(transactionProvider.get())

    override val refreshToken: Single<String?>
        get() = accessTokenProvider.getAccessContext(transactionProvider.get()).map<String?> { it.refreshToken }

    /**
     * The variant the session's experiments assign to the feature; empty when none does.
     */
    override fun getExperimentAssignment(featureId: String?): Maybe<ExperimentAssignment?> =
        sessionInfoUpdater.getLocalSession()
            .flatMap { session ->
                session.experiments.firstOrNull { it.featureId == featureId }
                    ?.let { Maybe.just<ExperimentAssignment?>(ExperimentAssignment(it.featureId, it.variantId)) }
                    ?: Maybe.empty()
            }
}
