package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.OfflineFallbackData
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Keeps the session information the services report (the session, its feature flags, the
 * session id of each access token, the server's date) and tells the session's listeners of
 * changes.
 */
interface SessionInfoUpdater {
    fun getLocalSession(): Maybe<Session>

    fun updateLocalSession(transaction: ServiceTransaction, accessToken: String): Single<Session>

    fun clear()

    fun getSessionId(accessToken: String): String?

    fun getFeatureFlags(): Maybe<Map<String, Any>>

    fun registerSessionId(sessionId: String?, accessToken: String?)

    fun saveServerDate(serverDate: String?)

    fun getOfflineFallbackData(): OfflineFallbackData

    fun getServerTime(): DateTime?

    fun setSession(transaction: ServiceTransaction, session: Session?, featureFlags: Map<String, Any>?, storeSession: Boolean)
}
