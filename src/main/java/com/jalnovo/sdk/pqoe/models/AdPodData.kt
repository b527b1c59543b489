/*
 * Planned length and slot count of an ad pod, both required.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdPodData(
    val plannedLength: Int,
    val plannedSlotCount: Int
)
