package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

/**
 * Loads all envelope categories from storage.
 */
internal suspend fun DefaultEventEdgeManager.loadEnvelopeCategories(): Map<String, List<QueueReadyMessage>> {
    // Returns every stored category unfiltered; disabled migration categories are dropped later.
    return envelopeStorage.loadEnvelopes().orEmpty()
}
