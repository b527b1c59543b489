package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.xfd

/**
 * enabled is required, so its adapter rejects a missing or null value.
 */
@xfd(generateAdapter = true)
@Keep
data class SessionLiveAndUnratedContent(val enabled: Boolean)
