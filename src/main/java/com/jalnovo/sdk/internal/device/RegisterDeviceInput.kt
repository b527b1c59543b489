/*
 * Holds the device details sent when registering a device; deviceLanguage and metadata may be
 * null, and every other property is required.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.device.DeviceAttributes
import com.jalnovo.sdk.internal.graphql.MetadataInput
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class RegisterDeviceInput(
    val applicationRuntime: String,
    val attributes: DeviceAttributes,
    val deviceFamily: String,
    val deviceLanguage: String?,
    val deviceProfile: String,
    val metadata: MetadataInput?,
    val devicePlatformId: String
)
