/*
 * Names two HDR formats, Dolby Vision and HDR10, kept intact by @Keep.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class HdrType {
    DOLBY_VISION,

    HDR10
}
