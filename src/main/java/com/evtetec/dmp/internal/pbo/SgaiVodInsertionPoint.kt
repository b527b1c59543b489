package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Insertion point of a video on demand asset.
 *
 * @param id Insertion point id.
 * @param offset Insertion point's offset.
 * @param placement Insertion point's position in the content.
 * @param content List of insertion point content.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SgaiVodInsertionPoint @JvmOverloads constructor(
    override val id: String = "",
    override val offset: Int = 0,
    override val placement: InsertionPointPlacement = InsertionPointPlacement.MIDROLL,
    val content: List<SgaiVodInsertionPointContent> = emptyList(),
) : InsertionPoint
