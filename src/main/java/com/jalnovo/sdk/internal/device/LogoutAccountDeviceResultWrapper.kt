/*
 * Matches the mutation's response object, whose logoutAccountDevice field holds the accepted
 * result.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LogoutAccountDeviceResultWrapper(
    val logoutAccountDevice: LogoutAccountDeviceResult
)
