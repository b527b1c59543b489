/*
 * Moshi-serialized pair of supported video codecs and a multi-codec playlist flag, whose JSON key
 * is supportsMultiCodecMaster.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CodecAttributes constructor(
    val video: List<PlaybackSession.SupportedCodec>?,
    @Json(name = "supportsMultiCodecMaster") val supportsMultiCodecMultiVariantPlaylist: Boolean?
)
