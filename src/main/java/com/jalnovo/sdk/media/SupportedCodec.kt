package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * The supported codecs
 */
@Keep
public enum class SupportedCodec {
    /**
     * Represents h264 codec
     */
    @JsonName(name = "h.264")
    h264,

    /**
     * Represents h265 codec
     */
    @JsonName(name = "h.265")
    h265,

    /**
     * Represents vp9 codec
     */
    @JsonName(name = "vp9")
    vp9
}
