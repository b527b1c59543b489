package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.pfd
import unnamed.xfd

@Keep
@xfd(generateAdapter = true)
data class CodecAttributes(
    val video: List<SupportedCodec>?,
    @pfd(name = "supportsMultiCodecMaster") val supportsMultiCodecMultiVariantPlaylist: Boolean?
)
