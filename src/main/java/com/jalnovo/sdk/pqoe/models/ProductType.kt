package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Enumeration of content types: VOD or Live.
 */
@Keep
enum class ProductType {
    /// Live Content
    Live,
    /// Video On Demand Content
    VOD
}
