/*
 * Pairs the device returned by registerDevice with an optional error, which defaults to null when
 * omitted.
 */
package com.evtetec.id.android.session

import androidx.annotation.Keep
import com.evtetec.id.android.core.deviceregistration.RegisteredDevice
import com.evtetec.id.android.error.InternalSDKError

@Keep
data class RegisterDeviceResult(
    val registeredDevice: RegisteredDevice?,
    val error: InternalSDKError? = null,
)
