package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.xfd

@Keep
@xfd(generateAdapter = true)
data class UpdateDeviceOperatingSystemResult(
		val accepted: Boolean
)
