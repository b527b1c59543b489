package com.evtetec.id.android.core.deviceregistration

import androidx.annotation.Keep

/**
 * The criteria a device is registered with. [swid] is set only for a logged-in guest.
 */
@Keep
data class Fingerprint(
    val clientId: String,
    val deviceId: String?,
    val osDeviceId: List<OsDeviceId>,
    var swid: String? = null,
)

@Keep
data class OsDeviceId(
    val value: String?,
    val type: String,
)
