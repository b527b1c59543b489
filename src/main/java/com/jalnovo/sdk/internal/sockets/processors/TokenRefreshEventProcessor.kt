/*
 * Reacts to a token refresh message by calling the access context updater when the message
 * concerns the current session. It loads the session through the session info extension and keeps
 * it only when the ids match or the message names no session. It then calls getOrUpdate with true,
 * and both the result and any error are discarded.
 */
package com.jalnovo.sdk.internal.sockets.processors

import android.annotation.SuppressLint
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.TokenRefreshMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Provider

class TokenRefreshEventProcessor(
    private val accessContextUpdater: AccessContextUpdater,
    private val transactionProvider: Provider<out ServiceTransaction>,
    private val manager: SessionInfoExtension
) {

    @SuppressLint("CheckResult")
    fun process(message: MessageEnvelope) {

        val transaction = transactionProvider.get()
        // Null data or another type leaves eventData null, and nothing beyond obtaining the
        // transaction happens.
        val eventData = message.data as? TokenRefreshMessage

        if (eventData != null) {
            // A null reason is recorded as an empty string.
            transaction.addCustomDustField("reason", eventData.reason ?: "")
            manager.getSession(transaction)
                .filter { session ->
                    isSameSession(eventData, session)
                }
                .flatMapSingle {
                    getOrUpdateAccessContext(transaction, it)
                }
                .subscribe(::ignoreResult) { error ->
                    // noop here
                    ignoreError(error)
                }
        }
    }

    private companion object {
        private fun isSameSession(
            eventData: TokenRefreshMessage,
            it: Session
        ): Boolean {
            // A message with a null sessionId matches whatever session is current.
            return eventData.sessionId == it.sessionId || eventData.sessionId == null
        }

        private fun ignoreResult(it: TransactionResult<*>) {}

        private fun ignoreError(it: Throwable) {}

    }

    /**
     * The session is not passed on, and the updater receives only the transaction and true.
     */
    private fun getOrUpdateAccessContext(transaction: ServiceTransaction, it: Session) = accessContextUpdater
        .getOrUpdate(transaction, true)
}
