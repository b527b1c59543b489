/*
 * Describes an ad pod's planned length and slot count, both defaulting to 0.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdPodData(
    val plannedLength: Int = 0,
    val plannedSlotCount: Int = 0
)
