/*
 * Immutable value describing one insertion point's auxiliary content, implementing
 * SgaiVodInsertionPointContent by overriding type, subtype and playoutRequired and adding a path,
 * timing, visual, action and rendition data. Instances are built and serialized by
 * SgaiVodAuxiliaryInsertionPointContentJsonAdapter.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SgaiVodAuxiliaryInsertionPointContent @JvmOverloads constructor(override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
                                                                     override val subtype: InsertionPointContentSubtype? = null,
                                                                     val path: String = "",
                                                                     val duration: Int? = null,
                                                                     override val playoutRequired: Boolean = false,
                                                                     val visuals: List<InsertionPointVisualElement>? = null,
                                                                     val actions: List<InsertionPointAction>? = null,
                                                                     val auxId: String? = null,
                                                                     val audio: List<AudioRendition>? = null,
                                                                     val subtitle: List<SubtitleRendition>? = null) : SgaiVodInsertionPointContent
