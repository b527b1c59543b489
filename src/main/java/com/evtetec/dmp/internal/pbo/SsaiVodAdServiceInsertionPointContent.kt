package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * [SsaiVodAdServiceInsertionPointContent] models the object data for when AD_SERVICE_CONTENT
 * is associated as a [InsertionPointContentType].
 *
 * @property adMediaId Identifier of the ad media for this AD_SERVICE_CONTENT
 * insertion point [SsaiVodAdServiceInsertionPointContent] object.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class SsaiVodAdServiceInsertionPointContent(
    val id: Int = 0,
    val adMediaId: String = "",
    val duration: Int = 0,
    val trackingEvents: List<InsertionPointContentTrackingEvent>? = listOf(),
    val clickUrl: String? = null,
    override val type: InsertionPointContentType = InsertionPointContentType.AD_SERVICE_CONTENT,
    override val subtype: InsertionPointContentSubtype? = null,
    override val playoutRequired: Boolean = false
) : SsaiVodInsertionPointContent
