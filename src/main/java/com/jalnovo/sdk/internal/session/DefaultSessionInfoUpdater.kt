/*
 * Manages session state. It queries the active session over GraphQL and stores the session and its
 * feature flags. It records the server date alongside a monotonic timestamp so that the current
 * server time can be estimated later. Each change is reported to a registered DefaultSessionApi,
 * and each report is blocked on with a one-second timeout. A failed update logs the error and
 * clears the stored session. A list of at most ten pairs maps access tokens to session ids.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.orchestration.common.ActiveSessionResultWrapper
import com.jalnovo.sdk.orchestration.common.ServerDate
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.orchestration.common.SessionRequest
import com.jalnovo.sdk.orchestration.common.SessionRequestVariables
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.serverdate.ServerDateStorage
import com.jalnovo.sdk.session.CachedSessionData
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.FeatureFlagsChangedEvent
import com.jalnovo.sdk.session.OfflineFallbackData
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionChangedEvent
import com.jalnovo.sdk.session.SessionInfoStorage
import com.jalnovo.sdk.session.parseServerDateToISO
import io.reactivex.Completable
import io.reactivex.Maybe
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import unnamed.SchedulerProvider
import kotlinx.coroutines.rx2.rxSingle

class DefaultSessionInfoUpdater(
    private val graphQlClient: GraphQlClient,
    private val sessionStorage: SessionInfoStorage,
    private val serverDateStorage: ServerDateStorage,
    private val extensionProvider: ExtensionInstanceProvider,
    private val monotonicTimestampProvider: MonotonicTimestampProvider
) : SessionInfoUpdater {
    /**
     * Each entry is (accessToken, sessionId), with the oldest first. If a token is registered
     * twice, getSessionId returns the older id.
     */
    private val idToToken = mutableListOf<Pair<String, String>>()

    override fun getLocalSession(): Maybe<Session> {
        return sessionStorage.load()?.session?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun updateLocalSession(transaction: ServiceTransaction, accessToken: String) = rxSingle {
        graphQlClient.query<SessionRequestVariables, ActiveSessionResultWrapper>(
            transaction,
            SessionRequest.init(),
            listOf(),
            true,
            Dust.Events.ACTIVE_SESSION,
            ActiveSessionResultWrapper::class.java
        ) { it.orchestration.activeSession }
    }.map {
        // data!! throws when the response carries no data, and that error reaches doOnError. The
        // session is stored fully only when the sdk extension carries a token. The server date is
        // saved after setSession returns.
        it.response.data!!.activeSession.also { session ->
            setSession(transaction, session, it.response.extensions.sdk?.featureFlags, it.response.extensions.sdk?.token != null)
            saveServerDate(it.date)
        }
    }.doOnError {
        // doOnError does not swallow the error, so the caller still receives it after the stored
        // session is cleared.
        transaction.logError(it)
        clear()
    }

    override fun clear() {
        // Does nothing when nothing is stored. Otherwise it emits a change to null, ignores any
        // error or timeout, and blocks the caller for up to about one second.
        sessionStorage.load()?.let {
            sessionStorage.clearSession()
            emitSessionInfoChangeEvent(it.session, null)
                .ignoreElement()
                .onErrorComplete()
                .blockingAwait()
        }
    }

    override fun getSessionId(accessToken: String): String? {
        return idToToken.firstOrNull { it.first == accessToken }?.second
    }

    override fun getFeatureFlags(): Maybe<Map<String, Any>> {
        return sessionStorage.load()?.featureFlags?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun registerSessionId(sessionId: String?, accessToken: String?) {
        if (sessionId != null && accessToken != null) {
            // Caps the list at ten entries; the eleventh registration drops the first entry.
            if (idToToken.size >= 10) {
                idToToken.removeAt(0)
            }
            idToToken.add(Pair(accessToken, sessionId))
        }
    }

    override fun saveServerDate(serverDate: String?) {
        // When no date can be parsed, nothing is saved and the previous server date stays.
        parseServerDateToISO(serverDate)?.let {
            serverDateStorage.save(
                ServerDate(
                    it,
                    monotonicTimestampProvider.getTimestamp()
                )
            )
        }
    }

    override fun getOfflineFallbackData(): OfflineFallbackData {
        return sessionStorage.getOfflineFallbackData()
    }

    override fun getServerTime(): DateTime? {
        val serverDate = serverDateStorage.load()
        val currentMonotonicTimestamp = monotonicTimestampProvider.getTimestamp()
        return serverDate?.let {
            val secondsSinceMessage =
                currentMonotonicTimestamp - it.dateFetchedMonotonicTimestamp
            // Treats the timestamps as seconds. For example, a date fetched at timestamp 100 and
            // read at 130 gives the stored date plus 30 seconds. The result is null when nothing
            // is stored or the date is null.
            it.date?.plusSeconds(secondsSinceMessage)
        }
    }

    override fun setSession(
        transaction: ServiceTransaction,
        session: Session?,
        featureFlags: Map<String, Any>?,
        storeSession: Boolean
    ) {
        val sessionData = sessionStorage.load()
        if (session != null) {
            // When storeSession is false and a session is already stored, the session is replaced
            // with null but the new flags are still saved. A null session clears storage and saves
            // no flags.
            sessionStorage.save(CachedSessionData(if (!storeSession && sessionData?.session != null) null else session, featureFlags))
        }
        if (session == null) sessionStorage.clearSession()
        try {
            // The event compares the previously stored session with the argument, not with what
            // was just saved.
            emitSessionInfoChangeEvent(sessionData?.session, session)
                .ignoreElement()
                .blockingAwait()
            // The flags event is skipped when the session event fails. It is sent whenever flags
            // are given, without checking whether they changed.
            if (featureFlags != null) {
                emitFeatureFlagsChangeEvent(sessionData?.featureFlags, featureFlags).blockingAwait()
            }
        } catch (ex: RuntimeException) {
            // blockingAwait wraps the checked TimeoutException in a RuntimeException, so its cause
            // is unwrapped and rethrown. A RuntimeException that has no cause is swallowed.
            ex.cause?.let {
                throw it
            }
        }
    }

    private fun emitFeatureFlagsChangeEvent(oldFlags: Map<String, Any>?, newFlags: Map<String, Any>?): Completable {
        return Completable.fromAction {
            val event = FeatureFlagsChangedEvent(oldFlags, newFlags)
            // The emit runs on the subscribing thread. A SessionApi that is not a
            // DefaultSessionApi gets no event, and the call completes.
            extensionProvider.get(SessionApi::class.java)?.let {(it as? DefaultSessionApi)?.onFeatureFlagsChanged?.emit(event)}
        }.timeout(1, TimeUnit.SECONDS, SchedulerProvider.timeoutScheduler())
            .onErrorResumeNext {
                // Any failure, not only a timeout, becomes this TimeoutException.
                Completable.error(
                    TimeoutException(
                        "Feature flags change event emission did not complete within one second. " +
                                "Please verify your FeatureFlagsChangedEvent listener is working correctly. "
                    )
                )
            }
    }

    private fun emitSessionInfoChangeEvent(oldInfo: Session?, newInfo: Session?) : Maybe<Session> {
        return Completable.fromAction {
            // Compares with equals, so no event is sent when the session is unchanged. The Maybe
            // then yields the new session, or completes empty for null.
            if (newInfo != oldInfo) {
                val event = SessionChangedEvent(oldInfo, newInfo)
                extensionProvider.get(SessionApi::class.java)
                    ?.let {(it as? DefaultSessionApi)?.onSessionChanged?.emit(event)}
            }
        }
            .andThen(newInfo.toMaybe())
            .timeout(1, TimeUnit.SECONDS, SchedulerProvider.timeoutScheduler())
            .onErrorResumeNext(
                Maybe.error(
                    TimeoutException(
                        "Session info change event emission did not complete within one second. " +
                                "Please verify your SessionInfoChangedEvent listener is working correctly. "
                    )
                )
            )
    }

    private fun Session?.toMaybe(): Maybe<Session> {
        return if (this == null) Maybe.empty() else Maybe.just(this)
    }

}
