/*
 * Device description sent as JSON; Moshi codegen builds its adapter, and only osDeviceIds,
 * operatingSystem and operatingSystemVersion are non-null.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceAttributes(
    val osDeviceIds: List<OsDeviceId>,
    val manufacturer: String?,
    val model: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val browserName: String?,
    val browserVersion: String?,
    val brand: String?,
    val preloadAttributes: Map<String, Any>?,
    val modelNumber: String?
)
