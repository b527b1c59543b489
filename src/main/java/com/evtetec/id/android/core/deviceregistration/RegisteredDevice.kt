package com.evtetec.id.android.core.deviceregistration

import androidx.annotation.Keep

/**
 * A device known to the identity service: its id and the signed assertion sent with each request.
 */
@Keep
data class RegisteredDevice(
    val deviceId: String,
    val assertion: String,
)
