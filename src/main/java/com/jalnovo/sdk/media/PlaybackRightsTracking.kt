/*
 * Carries the playback session id used for rights tracking.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsTracking(val playbackSessionId: String)
