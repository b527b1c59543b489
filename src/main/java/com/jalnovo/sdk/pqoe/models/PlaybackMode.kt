/*
 * Lists the screen presentation modes for playback, with @Keep preserving the constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
enum class PlaybackMode {
    fullScreen,
    partScreen,
    pip,
    /**
     * This is the only constant with an explicit name annotation, because the hyphenated name
     * cannot be a Kotlin identifier.
     */
    @JsonName(name = "pip-inapp")
    pipInApp,
    windowed
}
