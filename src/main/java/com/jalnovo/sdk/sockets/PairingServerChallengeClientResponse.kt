/*
 * Wraps a single required, non-null challengeCode string.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PairingServerChallengeClientResponse(
    val challengeCode: String,
)
