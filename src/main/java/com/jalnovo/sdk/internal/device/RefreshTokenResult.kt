package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Result of the refreshToken mutation.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenResult(
    val activeSession: ActiveSession
)
