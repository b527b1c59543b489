package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * The subtitle role
 */
@Keep
public enum class SubtitleRole {
    /**
     * The subtitle role is normal
     */
    NORMAL,

    /**
     * The subtitle role is SDH
     */
    SDH,

    /**
     * The subtitle role is forced
     */
    FORCED
}
