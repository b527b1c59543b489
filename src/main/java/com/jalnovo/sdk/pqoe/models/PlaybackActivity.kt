/*
 * Lists the kinds of playback activity, such as start, pause, seek, rebuffering and bitrate
 * changes, with @Keep preserving the constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackActivity {
    bitrateChanged,
    ended,
    paused,
    reattempt,
    rebufferingEnded,
    rebufferingStarted,
    resumed,
    seekEnded,
    seekStarted,
    started,
    variantFetched
}
