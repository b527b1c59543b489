package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Simple class that pulls sdkSessionId and profileId into the subject.
 */
internal interface EventSubjectUpdater {
    suspend fun updateSubject(transaction: ServiceTransaction, template: String): String
    /**
     * Takes the session id directly, so the profile id is never added.
     */
    fun updateSubject(template: String, sessionId: String): String
}
