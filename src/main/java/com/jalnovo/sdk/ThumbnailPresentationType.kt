/*
 * Thumbnail presentation kinds; Presentation defaults to MAIN when JSON omits the type.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep

@Keep
enum class ThumbnailPresentationType {
    BUMPER, MAIN, DUB_CARD
}
