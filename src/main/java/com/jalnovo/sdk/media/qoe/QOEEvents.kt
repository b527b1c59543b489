/*
 * Maps each concrete QoE event data class to its event URN by type check. Any QoEEventData subtype
 * not listed gets an empty string.
 */
package com.jalnovo.sdk.media.qoe

internal abstract class QOEEvents {
    companion object {
        /**
         * The first matching branch wins, so the order matters only if one listed class extends
         * another.
         */
        fun getUrn(event: QoEEventData) : String =
            when (event) {
                is PlaybackEventData -> "urn:dss:event:client:playback:event:v1"
                is PlaybackStartupEventData -> "urn:dss:event:client:playback:startup:v1"
                is PlaybackHeartbeatEventData -> "urn:dss:event:client:playback:heartbeat:v1"
                is ErrorEventData -> "urn:dss:event:qoe:client:error:v1"
                is PlaybackSnapshotEventData -> "urn:dss:event:client:playback:snapshot:v1"
                is PlaybackAdEventData -> "urn:dss:event:client:playback:ad:v1"
                is PlaybackCustomEventData -> "urn:dss:event:client:playback:custom:v1"
                is InterstitialEventData -> "urn:dss:event:client:playback:interstitial:v1"
                else -> ""
            }
    }
}
