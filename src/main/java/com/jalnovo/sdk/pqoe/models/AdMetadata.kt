/*
 * Groups an ad's playhead position with its pod, placement and slot data as one JSON record.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdMetadata(
    val adPlayheadPosition: Int,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData
)
