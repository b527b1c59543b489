/*
 * Only playheadPosition is non-null here; ad metadata, latency and segment position are nullable.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class CommonPlaybackContext (
    val adMetadata: AdMetadata?,
    val liveLatencyAmount: Long?,
    val playheadPosition: Long,
    val segmentPosition: Long?
)
