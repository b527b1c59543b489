/*
 * Holds one batch of message envelopes, its client context and an optional access token, for JSON.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class EnvelopeBatch(val accessToken: String?, override val client: FedContext, override val events: List<MessageEnvelope>) : BaseBatch
