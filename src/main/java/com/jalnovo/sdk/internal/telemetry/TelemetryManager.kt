package com.jalnovo.sdk.internal.telemetry

import io.reactivex.Single

/**
 * Telemetry routing as the remote side decides it: whether playback-quality events go through
 * the event edge (the migration flag), and which event urns take the fast track.
 */
interface TelemetryManager {
    val dustMigrationFlagValue: Single<Boolean>

    fun isFasttrack(urn: String): Single<Boolean>
}
