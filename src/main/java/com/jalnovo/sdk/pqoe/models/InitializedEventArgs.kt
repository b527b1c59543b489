/*
 * Carries ten read-only values about a player start-up, all set by the constructor: initialization
 * timing, startup bitrates, the stream URL, the playhead, the playback mode and the audio,
 * subtitle and optional variant data. toString, hashCode and equals are written by hand over the
 * same properties in the same order. A property added here must therefore be added to all three,
 * so that equal objects still hash alike.
 */
package com.jalnovo.sdk.pqoe.models

class InitializedEventArgs(
    val audioTrackMetadata: AudioMetadata,
    val initializePlayerDuration: Int,
    val initializePlayerStartTime: Long,
    val playbackMode: PlaybackMode,
    val playheadPosition: Long,
    val startupAverageBitrate: Long,
    val startupBitrate: Long,
    val streamUrl: String,
    val subtitleMetadata: SubtitleMetadata,
    val variant: StreamVariant?,
) {

    override fun toString(): String {
        return "InitializedEventArgs(audioTrackMetadata=$audioTrackMetadata, initializePlayerDuration=$initializePlayerDuration, initializePlayerStartTime=$initializePlayerStartTime, playbackMode=$playbackMode, playheadPosition=$playheadPosition, startupAverageBitrate=$startupAverageBitrate, startupBitrate=$startupBitrate, streamUrl=$streamUrl, subtitleMetadata=$subtitleMetadata, variant=$variant)"
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next property's hash, wrapping
        // silently on Int overflow; an Int hashes to itself, so a duration of 250 adds exactly
        // 250.
        var result = audioTrackMetadata.hashCode()
        result = 31 * result + initializePlayerDuration.hashCode()
        result = 31 * result + initializePlayerStartTime.hashCode()
        result = 31 * result + playbackMode.hashCode()
        result = 31 * result + playheadPosition.hashCode()
        result = 31 * result + startupAverageBitrate.hashCode()
        result = 31 * result + startupBitrate.hashCode()
        result = 31 * result + streamUrl.hashCode()
        result = 31 * result + subtitleMetadata.hashCode()
        // variant may be null, and Kotlin hashes null as 0.
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and every other type before the property checks.
        if (other !is InitializedEventArgs) return false
        if (audioTrackMetadata != other.audioTrackMetadata) return false
        if (initializePlayerDuration != other.initializePlayerDuration) return false
        if (initializePlayerStartTime != other.initializePlayerStartTime) return false
        if (playbackMode != other.playbackMode) return false
        if (playheadPosition != other.playheadPosition) return false
        if (startupAverageBitrate != other.startupAverageBitrate) return false
        if (startupBitrate != other.startupBitrate) return false
        if (streamUrl != other.streamUrl) return false
        if (subtitleMetadata != other.subtitleMetadata) return false
        return variant == other.variant
    }

}
