/*
 * Describes one insertion point as an InsertionPoint, with its offset, placement, content list,
 * duration and optional slot count and tracking events; every property has a default, so partial
 * JSON can still build it.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SsaiVodInsertionPoint @JvmOverloads constructor(
    override val id: String = "",
    override val offset: Int = 0,
    override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
    val content: List<SsaiVodInsertionPointContent> = listOf(),
    val duration: Int = 0,
    val plannedSlotCount: Int? = null,
    val trackingEvents: List<InsertionPointContentTrackingEvent>? = null,
) : InsertionPoint
