/*
 * Holds one auxiliary-content entry of a VOD insertion point. It carries an id and a duration, a
 * type that defaults to AUXILIARY_CONTENT, an optional subtype and a playout flag, plus optional
 * visual, action, audio and subtitle lists. Every parameter has a default, so it can be built from
 * partial data.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SsaiVodAuxiliaryInsertionPointContent @JvmOverloads constructor(
    val id: Int = 0,
    val duration: Int = 0,
    override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
    override val subtype: InsertionPointContentSubtype? = null,
    override val playoutRequired: Boolean = false,
    val visuals: List<InsertionPointVisualElement>? = null,
    val actions: List<InsertionPointAction>? = null,
    val audio: List<AudioRendition>? = null,
    val subtitle: List<SubtitleRendition>? = null
) : SsaiVodInsertionPointContent
