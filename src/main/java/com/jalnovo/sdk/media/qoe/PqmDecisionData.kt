/*
 * Holds one decision: next action, CDN URL, video bitrate and two bandwidth figures; only
 * nextCdnUrl has a default.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PqmDecisionData(
        val nextAction: SnapshotNextAction,
        val nextCdnUrl: String = "",
    val nextVideoBitrate: Long,
    val estimateBandwidth: Long,
    val perceivedBandwidth: Long
)
