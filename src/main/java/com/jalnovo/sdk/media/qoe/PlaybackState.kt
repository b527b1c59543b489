/*
 * Enumerates four playback states; @Keep protects the lowercase names from shrinking.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PlaybackState {
    paused,
    buffering,
    finished,
    playing
}
