/*
 * Wraps the single identifier of a session's identity.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SessionIdentity(
    val id: String
)
