/*
 * Pairs playback rights tracking with ad tracking; both are required and neither has a default.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackRightsTracking
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tracking(val tracking: PlaybackRightsTracking, val adTracking: PlaybackSelectionAdTracking)
