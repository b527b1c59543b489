package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/** The player's state in playback-quality telemetry; the lowercase names are the wire values. */
@Keep
enum class PlaybackState {
    paused,
    buffering,
    seeking,
    finished,
    playing
}
