package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session

/**
 * Represents a combination of a session and its retrieved feature flags.
 */
data class CachedSessionData (
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
