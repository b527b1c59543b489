package com.jalnovo.sdk.pqoe.models

import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection

/**
 * A seek the player finished: why, which way and how far in milliseconds.
 */
data class PlaybackSeekEndedEventArgs(
    val cause: PlaybackSeekCause,
    val playbackContext: CommonPlaybackContext,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDistance: Long,
    val skipType: SkipType? = null
)
