package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.session.SdkFeatureFlag
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import io.reactivex.Single

/**
 * Reads the telemetry routing from the session's feature flags: the migration flag must be true,
 * and a urn takes the fast track when the fast-track flag lists it. Without a session's flags,
 * telemetry stays on the first pipeline and nothing is fast-tracked.
 */
class DefaultTelemetryManager(
    private val sessionInfoUpdater: SessionInfoUpdater
) : TelemetryManager {

    override val dustMigrationFlagValue: Single<Boolean>
        get() = sessionInfoUpdater.getFeatureFlags()
            .map { it[SdkFeatureFlag.dustMigration.id] == true }
            .toSingle(false)

    override fun isFasttrack(urn: String): Single<Boolean> =
        sessionInfoUpdater.getFeatureFlags()
            .map { (it[SdkFeatureFlag.pqoeFasttrackUrns.id] as? List<*>)?.contains(urn) == true }
            .toSingle(false)
}
