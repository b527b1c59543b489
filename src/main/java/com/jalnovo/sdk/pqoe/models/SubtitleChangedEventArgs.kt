/*
 * Holds the playback metrics and the subtitle state carried by a subtitle change. Equality and
 * hashing cover both fields, including the private metrics, so two events match only if both parts
 * match.
 */
package com.jalnovo.sdk.pqoe.models

class SubtitleChangedEventArgs(

    /**
     * Basic playback data.
     */
    private val playbackMetrics: PlaybackMetrics,

    /**
     * Subtitle data at the time it's changed, used by event SubtitleChanged.
     */
    val subtitleMetadata: SubtitleMetadata

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubtitleChangedEventArgs) return false

        if (playbackMetrics != other.playbackMetrics) return false
        if (subtitleMetadata != other.subtitleMetadata) return false

        return true
    }

    /**
     * Combines the two field hashes as 31 × h(metrics) + h(subtitle), the same fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = playbackMetrics.hashCode()
        result = 31 * result + subtitleMetadata.hashCode()
        return result
    }

    override fun toString(): String {
        val p1 = playbackMetrics
        val p2 = subtitleMetadata
        return "SubtitleChangedEventArgs(playbackMetrics=$p1, subtitleMetadata=$p2)"
    }
}
