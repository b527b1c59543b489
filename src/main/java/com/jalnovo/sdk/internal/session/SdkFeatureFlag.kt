package com.jalnovo.sdk.internal.session

/**
 * The SDK's own feature flags, read from the session's feature flags under their ids. The ids are
 * reported once the event edge has resumed (the feature-flag-init event).
 */
enum class SdkFeatureFlag(val id: String) {
    /** Playback-quality telemetry goes through the event edge instead of the first pipeline. */
    dustMigration("sdk-dust-migration"),

    /** The event urns that take the fast-track category (a list of urns). */
    pqoeFasttrackUrns("sdk-pqoe-fasttrack-urns");

    companion object {
        val featureFlagsForReporting: List<String>
            get() = values().map { it.id }
    }
}
