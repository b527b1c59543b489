/*
 * Holds the accepted flag that the logoutAccountDevice mutation selects in its response.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LogoutAccountDeviceResult(
    val accepted: Boolean
)
