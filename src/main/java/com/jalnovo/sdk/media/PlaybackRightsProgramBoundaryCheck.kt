/*
 * Holds the airing, rights check and playback id for a program-boundary rights check, exposed
 * through IPlaybackRightsProgramBoundaryCheck.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsProgramBoundaryCheck(override val airing: PlaybackRightsAiring,
                                              override val playbackRights: PlaybackRightsCheck,
                                              override val playbackId: String) : IPlaybackRightsProgramBoundaryCheck
