/*
 * Wraps an optional DeviceGrant, carried as GraphQlSDKExtension's grant property.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.device.DeviceGrant
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlGrant(
    val device: DeviceGrant?
)
