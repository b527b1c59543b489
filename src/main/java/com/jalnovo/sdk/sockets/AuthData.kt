/*
 * Holds an access token together with application and device descriptions; all three fields are
 * required and non-null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AuthData(
    val accessToken: String,
    val application: BaseDustClientData.Application,
    val device: BaseDustClientData.WebSocketDustDevice
)
