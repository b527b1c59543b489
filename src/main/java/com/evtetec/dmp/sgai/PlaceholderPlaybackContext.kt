package com.evtetec.dmp.sgai

import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext

/**
 * The playback context given to QoE events raised where the session's context is not at hand (no
 * ad, playhead 0); the session replaces it with its own common context before sending.
 */
val PLACEHOLDER_PLAYBACK_CONTEXT: CommonPlaybackContext = CommonPlaybackContext(
    adMetadata = null,
    liveLatencyAmount = null,
    playheadPosition = 0L,
    segmentPosition = null,
)
