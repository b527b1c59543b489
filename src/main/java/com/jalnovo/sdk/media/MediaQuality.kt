package com.jalnovo.sdk.media

import androidx.annotation.Keep

/** Media quality types. Tiers of media quality.  */
@Keep
enum class MediaQuality {
    /**
     * Lowercase constant names are what name() returns, so renaming changes their string form.
     */
    limited,
    regular,
    high
}
