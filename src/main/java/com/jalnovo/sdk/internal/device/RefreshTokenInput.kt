package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Input provided on [RefreshTokenMutationRequest.variables].
 */
@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenInput(
    val refreshToken: String
)
