/*
 * Groups an ad's pod placement, pod and slot details, and playhead position.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdMetadata(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adPlayheadPosition: Int,
)
