package com.jalnovo.sdk.device

import androidx.annotation.Keep
import unnamed.xfd

/**
 * Pairs an identifier with the OsDeviceIdType naming the source that produced it.
 */
@Keep
@xfd(generateAdapter = true)
data class OsDeviceId(val identifier: String, val type: OsDeviceIdType)
