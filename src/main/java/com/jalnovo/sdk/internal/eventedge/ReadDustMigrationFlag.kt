package com.jalnovo.sdk.internal.eventedge

import kotlinx.coroutines.rx2.await

/**
 * Reads the DUST migration flag from telemetry.
 */
internal suspend fun DefaultEventEdgeManager.readDustMigrationFlag(): Boolean {
    // Suspends until the Rx source emits; an Rx error is rethrown here.
    return telemetryManager.dustMigrationFlagValue.await()
}
