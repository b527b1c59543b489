/*
 * Same program-boundary rights check as the plain variant, plus a tveAuth value that may be null;
 * @Keep keeps the class through code shrinking.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsProgramBoundaryCheckTve(override val airing: PlaybackRightsAiring,
                                                 override val playbackRights: PlaybackRightsCheck,
                                                 override val playbackId: String,
                                                 val tveAuth: TveAuth?) : IPlaybackRightsProgramBoundaryCheck
