package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.DeviceAttributes
import unnamed.JsonClass

/**
 * The device as its JSON form names it (DeviceJsonJsonAdapter): family, runtime, profile and
 * attributes; the family defaults to the bootstrap configuration's "android".
 */
@JsonClass(generateAdapter = true)
data class DeviceJson(
    val deviceFamily: String = "android",
    val applicationRuntime: String,
    val deviceProfile: String,
    val attributes: DeviceAttributes,
)
