package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.xfd

/**
 * id cannot be null, while parentalControls may be.
 */
@xfd(generateAdapter = true)
@Keep
data class SessionProfile(
        val id: String,
        val parentalControls: SessionParentalControls?
)
