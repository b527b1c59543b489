/*
 * Pairs one device identifier string with the type of its source.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OsDeviceId(val identifier: String, val type: OsDeviceIdType)
