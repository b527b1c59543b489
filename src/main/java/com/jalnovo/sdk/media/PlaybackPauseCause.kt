/*
 * Reasons playback paused; all but stall also appear in PlaybackEndCause.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackPauseCause {
    user,
    stall,
    applicationBackground,
    inactiveModal
}
