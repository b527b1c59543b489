/*
 * Holds the registration answer and copies it field for field into a RegisteredDevice.
 */
package com.evtetec.id.android.core.deviceregistration

import androidx.annotation.Keep

@Keep
data class RegisterIdentityDeviceResponse(
    val deviceId: String,
    val assertion: String,
)

internal fun RegisterIdentityDeviceResponse.toRegisteredDevice() = RegisteredDevice(deviceId, assertion)
