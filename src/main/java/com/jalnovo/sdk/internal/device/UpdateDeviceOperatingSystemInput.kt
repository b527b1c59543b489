/*
 * Input for the operating-system update. operatingSystem and operatingSystemVersion must be set,
 * while brand, osDeviceIds and preloadAttributes are optional.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.device.OsDeviceId

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateDeviceOperatingSystemInput(
    val brand: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val osDeviceIds: List<OsDeviceId>?,
    val preloadAttributes: Map<String, Any>?,
)
