/*
 * Supplies session data to callers. A call either reads the locally stored session or fetches it
 * remotely. A remote fetch gets an access token, has the updater query and store the active
 * session, then applies the renew transformer. Concurrent remote fetches share one cached request.
 * Feature flags, offline fallback data and server time all come straight from the updater.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.FeatureFlags
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import io.reactivex.Single
import org.joda.time.DateTime
import unnamed.SchedulerProvider

class DefaultSessionInfoExtension(
    private val tokenProvider: AccessTokenProvider,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val renewSessionTransformers: RenewSessionTransformers
) : SessionInfoExtension {
    /**
     * Holds the shared remote fetch while it runs, guarded by synchronized(this). It is reset to
     * null in doFinally, so the first subscription after completion starts a new request.
     */
    private var inProgressRemoteSessionSingle: Single<Session>? = null

    private fun getRemoteSession(transaction: ServiceTransaction): Single<Session> {
        // defer moves the cache check to subscription time, so a Single built earlier joins
        // whichever request is current when it is subscribed.
        return Single.defer {
            // Concurrent callers share one cached in-flight request until it finishes
            synchronized(this) {
                inProgressRemoteSessionSingle ?: tokenProvider.getAccessToken(transaction)
                    .flatMap { sessionInfoUpdater.updateLocalSession(transaction, it) }
                    .compose(renewSessionTransformers.singleRenewSession(transaction))
                    .doFinally {
                        inProgressRemoteSessionSingle = null
                    }
                    .cache()
                    .also {
                        // The fetch is stored while the lock is still held, so the next caller to
                        // enter sees it and does not start a second request.
                        inProgressRemoteSessionSingle = it
                    }
            }
        }.subscribeOn(SchedulerProvider.backgroundScheduler())
    }

    /**
     * The identity map only re-types each emitted map as FeatureFlags? to match the interface.
     */
    override val featureFlags get() = sessionInfoUpdater.getFeatureFlags().map<FeatureFlags?> { it }

    override val offlineFallbackData get() = sessionInfoUpdater.getOfflineFallbackData()

    override val serverTime: DateTime? get() = sessionInfoUpdater.getServerTime()

    override fun getSession(transaction: ServiceTransaction, preferLocal: Boolean): Single<Session> =
        if (preferLocal) {
            // switchIfEmpty subscribes to the remote fetch only when no session is stored; the
            // deferred Single does no work until then.
            sessionInfoUpdater.getLocalSession().switchIfEmpty(getRemoteSession(transaction))
        } else {
            getRemoteSession(transaction)
        }
}
