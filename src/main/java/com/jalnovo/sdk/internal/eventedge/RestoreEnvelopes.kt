/*
 * Loads the stored envelope categories and the DUST migration flag at the same time, then hands
 * both to removeDisabledMigrationCategories and returns what it gives back.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Restores envelopes from persistent storage and removes disabled migration categories.
 */
internal suspend fun DefaultEventEdgeManager.restoreEnvelopes(): Map<String, List<QueueReadyMessage>> {
    // If either load fails, coroutineScope cancels the other one and rethrows the error to the
    // caller.
    return coroutineScope {
        val categoriesDeferred = async { loadEnvelopeCategories() }
        val migrationFlagDeferred = async { readDustMigrationFlag() }
        removeDisabledMigrationCategories(
            categoriesDeferred.await(),
            migrationFlagDeferred.await()
        )
    }
}
