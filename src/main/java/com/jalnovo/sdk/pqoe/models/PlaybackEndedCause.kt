/*
 * Gives the reasons playback can end, from user action and errors to app exit.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackEndedCause {
    applicationBackground,
    applicationExit,
    error,
    inactiveModal,
    playedToEnd,
    user
}
