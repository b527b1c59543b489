/*
 * Holds the variables object of the mutation request, wrapping one
 * UpdateDeviceOperatingSystemInput.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateDeviceOperatingSystemMutationRequestVariables(
		val updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput
)
