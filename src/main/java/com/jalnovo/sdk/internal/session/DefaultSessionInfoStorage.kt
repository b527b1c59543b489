/*
 * Holds the cached session in one volatile field, so it is lost with this object; save replaces
 * it, clearSession empties it.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.session.CachedSessionData
import com.jalnovo.sdk.session.OfflineFallbackData
import com.jalnovo.sdk.session.SessionInfoStorage

/**
 * Keeps the session information in memory for the life of the session.
 */
class DefaultSessionInfoStorage : SessionInfoStorage {
    @Volatile
    private var sessionData: CachedSessionData? = null

    override fun load(): CachedSessionData? = sessionData

    override fun save(sessionData: CachedSessionData) {
        this.sessionData = sessionData
    }

    override fun clearSession() {
        sessionData = null
    }

    /**
     * After clearSession, the fallback holds a null session and null feature flags.
     */
    override fun getOfflineFallbackData(): OfflineFallbackData =
        OfflineFallbackData(sessionData?.session, sessionData?.featureFlags)
}
