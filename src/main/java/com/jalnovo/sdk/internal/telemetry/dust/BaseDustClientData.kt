/*
 * Defines telemetry client data as an interface exposing SDK, application and device descriptions
 * plus a mutable map of correlation IDs. Each description is an immutable data class marked with
 * @Keep and @JsonClass, and device variants are derived by copying.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.DeviceType
import unnamed.JsonClass

interface BaseDustClientData {
    val sdk: Sdk
    val application: Application
    val device: Device
    val correlationIds: MutableMap<String, String>

    @Keep
    @JsonClass(generateAdapter = true)
    data class Sdk(
        val version: String,
        val platform: String
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Application @JvmOverloads constructor(
        val id: String = "",
        val version: String = "",
        val name: String = ""
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Device @JvmOverloads constructor(
        val brand: String = "",
        val manufacturer: String = "",
        val model: String = "",
        val product: String = "",
        val os: String = "",
        val deviceType: DeviceType = DeviceType.PHONE,
        val modelFamily: String? = null,
        val platformId: String? = null
    ) {
        // Returns a copy that differs only in platformId and leaves the receiver unchanged;
        // updateDustDevice calls this on every device read.
        fun withPlatformId(platformId: String?): Device {
            return copy(platformId = platformId)
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class WebSocketDustDevice(
        val manufacturer: String,
        val model: String,
        val operatingSystem: String,
        val operatingSystemVersion: String
    )
}
