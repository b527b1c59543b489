/*
 * Identifies one ad slot by its media id, planned length and slot number.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AdSlotData(
    val adMediaId: String,
    val plannedLength: Int,
    val slotNumber: Int
)
