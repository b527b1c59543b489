/*
 * Describes an insertion point: an id, an integer offset, a placement defaulting to MIDROLL and a
 * content list defaulting to empty.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class SgaiVodInsertionPoint @JvmOverloads constructor(
    override val id: String = "",
    override val offset: Int = 0,
    override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
    val content: List<SgaiVodInsertionPointContent> = emptyList()
) : InsertionPoint
