package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * The valid values for slug duration
 */
@Keep
@Suppress("EnumNaming")
public enum class SlugDuration {
    /**
     * 1000 millisecond duration
     */
    SLUG_1000_MS,
    /**
     * 750 millisecond duration
     */
    SLUG_750_MS,
    /**
     * 500 millisecond duration
     */
    SLUG_500_MS
}
