package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session

/**
 * What the session can still tell while the services can't be reached: the last session stored
 * and its feature flags.
 */
data class OfflineFallbackData(
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
