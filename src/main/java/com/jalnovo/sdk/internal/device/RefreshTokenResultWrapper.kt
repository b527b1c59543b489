package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Wrapper for [RefreshTokenResult]
 */
@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenResultWrapper(
    val refreshToken: RefreshTokenResult
)
