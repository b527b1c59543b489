/*
 * Holds one auxiliary insertion point content item as an immutable value in which every property
 * has a default, so SgaiVodAuxiliaryInsertionPointContentJsonAdapter can build it from JSON that
 * is missing any of its keys.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SgaiVodAuxiliaryInsertionPointContent @JvmOverloads constructor(
    override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
    override val subtype: InsertionPointContentSubtype? = null,
    val path: String = "",
    val duration: Int? = null,
    override val playoutRequired: Boolean = false,
    val visuals: List<InsertionPointVisualElement>? = null,
    val actions: List<InsertionPointAction>? = null,
    val auxId: String? = null,
    val audio: List<AudioRendition>? = null,
    val subtitle: List<SubtitleRendition>? = null
) : SgaiVodInsertionPointContent
