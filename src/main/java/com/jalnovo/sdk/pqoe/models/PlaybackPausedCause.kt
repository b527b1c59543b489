/*
 * Lists why playback paused, separating user, player, stall, background and modal causes.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackPausedCause {
    applicationBackground,
    inactiveModal,
    player,
    stall,

    user
}
