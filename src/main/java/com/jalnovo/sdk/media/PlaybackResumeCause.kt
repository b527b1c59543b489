/*
 * Reasons playback resumed, kept from code shrinking by Keep.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackResumeCause {
    app,
    user,
    stall,
    applicationForegrounded
}
