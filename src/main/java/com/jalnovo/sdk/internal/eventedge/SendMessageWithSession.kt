/*
 * Builds a message envelope using the transaction's access token and session, files it under a
 * configured envelope category or "misc", and sends it through the connection manager. When the
 * send returns no enqueue error, the session reference table is updated. Validation runs
 * afterwards, whether the send succeeded or threw, but only when both validation flags are true.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.service.ServiceTransaction

import kotlinx.coroutines.rx2.await

import java.util.UUID

import org.joda.time.DateTime

/**
 * Helper that sends a message once a service transaction and session are established.
 */
@Suppress("LongParameterList")
internal suspend fun DefaultEventEdgeManager.sendMessageWithSession(
    transaction: ServiceTransaction,
    message: MessageData,
    outboundSubject: String?,
    envelopeCategory: String,
    sdkGenerated: Boolean,
    validationAllowed: Boolean,
    categoryValidationEnabled: Boolean,
): MessageEnqueueStatus {
    val accessToken = accessTokenProvider.getAccessToken(transaction).await()
    val session = sessionInfoProvider.get().getSession(transaction).await()
    // The session id looked up from the access token takes priority; the provider's session id is
    // used only when that lookup returns null.
    val sessionId = sessionInfoUpdater.getSessionId(accessToken) ?: session.sessionId
    val envelope = MessageEnvelope(
        data = message,
        id = UUID.randomUUID().toString(),
        type = message.urnInternal,
        schemaUrl = message.schemaUrl,
        source = configurationProvider.bootstrapConfiguration.socketSource(),
        time = DateTime.now(),
        subject = outboundSubject?.let { "sessionId={sdkSessionIdSubject}{profileIdSubject}," + it }
            ?: "sessionId={sdkSessionIdSubject}{profileIdSubject}"
    )
    // If the configuration is missing at any level, this becomes an empty list, so every requested
    // category falls back to "misc".
    val envelopeCategories = configurationProvider.cachedConfiguration
        ?.services
        ?.eventEdge
        ?.envelope
        ?.combinedEnvelopes
        .orEmpty()
        .map(EnvelopeCategoryConfiguration::name)
    val categoryName = if (envelopeCategories.contains(envelopeCategory)) {
        envelopeCategory
    } else {
        "misc"
    }
    val readyMessage = QueueReadyMessage(
        envelope = envelope,
        sessionId = sessionId,
        envelopeCategory = categoryName,
        sdkGenerated = sdkGenerated
    )
    return try {
        val result = eventEdgeConnectionManager.sendMessage(
            transaction = transaction,
            queueReadyMessage = readyMessage
        )
        if (result.enqueueError == null) {
            // Only sends without an enqueue error are counted, keyed by session id together with
            // the access token.
            sessionReferenceTable.addOrIncrement(sessionId, accessToken)
        }
        result
    } finally {
        // Because this is in finally, validation also runs when sendMessage throws; the exception
        // still propagates after validation.
        if (validationAllowed && categoryValidationEnabled) {
            eventEdgeConnectionManager.validate(readyMessage)
        }
    }
}
