/*
 * Lists playback modes; in JSON, pipInApp is written as pip-inapp.
 */
package com.jalnovo.sdk.media.qoe

import unnamed.JsonName

enum class PlaybackMode {
    fullScreen,
    partScreen,
    pip,
    @JsonName(name = "pip-inapp")
    pipInApp,
    windowed
}
