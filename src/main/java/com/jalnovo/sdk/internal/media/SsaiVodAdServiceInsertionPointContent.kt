/*
 * Holds one ad-service item of an SSAI VOD insertion point: id, ad media id, duration, optional
 * tracking events and click URL, with the type defaulting to ad-service content and every
 * parameter having a default.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class SsaiVodAdServiceInsertionPointContent @JvmOverloads constructor(
        val id: Int = 0,
        val adMediaId: String = "",
        val duration: Int = 0,
        val trackingEvents: List<InsertionPointContentTrackingEvent>? = listOf(),
        val clickUrl: String? = null,
        override val type: InsertionPointContentType = InsertionPointContentType.AD_SERVICE_CONTENT,
        override val subtype: InsertionPointContentSubtype? = null,
        override val playoutRequired: Boolean = false

) : SsaiVodInsertionPointContent
