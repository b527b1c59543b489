/*
 * Reply that carries only a tracking map, each String key mapping to a nested map of nullable
 * values.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
@Keep
data class OfflineLicenseCheckResponse(
        val tracking: Map<String, Map<String, Any?>>
)
