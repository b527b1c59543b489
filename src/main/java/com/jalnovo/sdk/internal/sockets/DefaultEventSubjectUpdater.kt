/*
 * Fills the {sdkSessionIdSubject} and {profileIdSubject} placeholders in a subject template. The
 * suspend variant awaits the session for the given transaction and adds the profile id when the
 * session has one. The other variant takes the session id directly and always removes the profile
 * placeholder.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Provider
import kotlinx.coroutines.rx2.await

internal class DefaultEventSubjectUpdater(
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
) : EventSubjectUpdater {
    override suspend fun updateSubject(transaction: ServiceTransaction, template: String): String {
        val sdkSession = sessionInfoProvider.get().getSession(transaction).await()

        val withSessionId = template.replace("{sdkSessionIdSubject}", sdkSession.sessionId)
        val profileId = sdkSession.profile?.id

        return if (profileId == null) {
            withSessionId.replace("{profileIdSubject}", "")
        } else {
            // For template "x{sdkSessionIdSubject}{profileIdSubject}", session S and profile P,
            // the result is "xS,profileId=P". With no profile it is "xS". Every occurrence of a
            // placeholder is replaced.
            withSessionId.replace("{profileIdSubject}", ",profileId=${profileId}")
        }
    }

    override fun updateSubject(template: String, sessionId: String): String {
        return template
            .replace("{sdkSessionIdSubject}", sessionId)
            .replace("{profileIdSubject}", "")
    }
}
