/*
 * Holds two required strings, id and platform, under JSON keys of the same names.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class Device(
    val id: String,
    val platform: String,
)
