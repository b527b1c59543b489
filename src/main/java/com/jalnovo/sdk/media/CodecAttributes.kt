/*
 * Supported video codecs and a multi-codec playlist flag, both nullable; the flag's JSON key is
 * supportsMultiCodecMaster.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CodecAttributes(
    val video: List<SupportedCodec>?,
    @Json(name = "supportsMultiCodecMaster") val supportsMultiCodecMultiVariantPlaylist: Boolean?
)
