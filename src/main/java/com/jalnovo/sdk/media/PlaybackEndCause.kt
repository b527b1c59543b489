/*
 * Reasons a playback ended, kept from code shrinking.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackEndCause {
    applicationExit,
    applicationBackground,
    user,
    playedToEnd,
    error,
    inactiveModal,
}
