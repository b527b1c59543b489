package com.jalnovo.sdk.session

/**
 * The feature flags of the session, by name (the session info keeps them as a plain map).
 */
typealias FeatureFlags = Map<String, Any>

/**
 * Emitted when the session's feature flags change; either side is null when there were none.
 */
data class FeatureFlagsChangedEvent(
    val oldFlags: FeatureFlags?,
    val newFlags: FeatureFlags?
)
