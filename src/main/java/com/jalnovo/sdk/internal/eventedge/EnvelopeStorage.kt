package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

/**
 * Envelope storage interface.
 *
 * Provides setters and getters for storing queued messages, grouped by key, that need to be persisted.
 * [loadEnvelopes] returns the previously saved messages so they can be restored.
 */
interface EnvelopeStorage {

    /**
     * The result is nullable, so callers must handle a null result as well as an empty map.
     */
    suspend fun loadEnvelopes(): Map<String, List<QueueReadyMessage>>?

    suspend fun  saveEnvelopes(envelopes: Map<String, List<QueueReadyMessage>>)
}
