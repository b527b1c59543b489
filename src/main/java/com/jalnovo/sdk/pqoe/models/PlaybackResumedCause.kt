/*
 * Lists why playback resumed, sharing causes such as stall, player and user with the pause causes.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackResumedCause {
    app,
    applicationForegrounded,
    player,
    stall,
    user
}
