/*
 * Holds one insertion point's id, offset, placement, content, duration, optional slot count and
 * tracking events; every parameter has a default, so JSON may omit any of them.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SsaiVodInsertionPoint @JvmOverloads constructor(
        override val id: String = "",
        override val offset: Int = 0,
        override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
        val content: List<SsaiVodInsertionPointContent> = emptyList(),
        val duration: Int = 0,
        val plannedSlotCount: Int? = null,
        val trackingEvents: List<InsertionPointContentTrackingEvent>? = null
) : InsertionPoint
