/*
 * Holds an ad pod's break position, defaulting to preroll, and an optional midroll index read
 * under the JSON key midrollIndex.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.AdBreakType
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class AdPodPlacement(
        val podPosition: AdBreakType = AdBreakType.preroll,
        @JsonName(name = "midrollIndex") val midRollIndex: Int? = null
)
