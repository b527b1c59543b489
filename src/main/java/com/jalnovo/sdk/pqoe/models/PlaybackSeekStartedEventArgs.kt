package com.jalnovo.sdk.pqoe.models

import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection

/**
 * A seek the player started: why, which way (and, for live media, toward or away from the live
 * edge), how far in milliseconds, and for skips the distance asked for ([seekSize]).
 */
data class PlaybackSeekStartedEventArgs(
    val cause: PlaybackSeekCause,
    val playbackContext: CommonPlaybackContext,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDirection: SeekDirection?,
    val seekDistance: Long,
    val seekSize: Long?,
    val skipType: SkipType?
)
