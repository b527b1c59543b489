package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * The valid values for slide duration
 */
@Keep
@Suppress("EnumNaming")
public enum class SlideDuration {
    /**
     * Duration lasting 15 minutes
     */
    @JsonName(name = "15_MIN")
    FIFTEEN,

    /**
     * Duration lasting 4 hours
     */
    @JsonName(name = "4_HOUR")
    FOURHOUR
}
