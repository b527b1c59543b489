/*
 * Four video resolutions as constants, each tagged with a JsonName giving its width-x-height text.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
enum class PixelDimensions {
    @JsonName(name = "3840x2160")
    res3840x2160,
    @JsonName(name = "1920x1080")
    res1920x1080,
    @JsonName(name = "1280x720")
    res1280x720,
    @JsonName(name = "720x576")
    res720x576,
}
