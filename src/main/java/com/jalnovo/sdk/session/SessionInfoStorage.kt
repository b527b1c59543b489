package com.jalnovo.sdk.session

/**
 * Keeps the session information between calls.
 */
interface SessionInfoStorage {
    fun load(): CachedSessionData?

    fun save(sessionData: CachedSessionData)

    fun clearSession()

    fun getOfflineFallbackData(): OfflineFallbackData
}
