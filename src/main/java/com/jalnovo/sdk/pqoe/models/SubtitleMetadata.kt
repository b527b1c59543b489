package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

/**
 * The generated SubtitleMetadataJsonAdapter requires areSubtitlesVisible in JSON, while the other
 * four properties may be absent or null.
 */
@JsonClass(generateAdapter = true)
class SubtitleMetadata(

    /**
     * Represents if the subtitles are visible
     */
    val areSubtitlesVisible: Boolean,

    /**
     * Represents if the subtitle is forced
     */
    val forced: Boolean?,

    /**
     * Represents the language the subtitle
     */
    val language: String?,

    /**
     * Represents the name of the subtitle
     */
    val name: String?,

    /**
     * Represents if subtitle is cc, forced, normal, sdh, or unknown
     */
    val playlistTimedTextTrackType: TimedTextTrackType?,
) {
    /**
     * This is value equality over all five properties; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubtitleMetadata) return false

        if (areSubtitlesVisible != other.areSubtitlesVisible) return false
        if (forced != other.forced) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (playlistTimedTextTrackType != other.playlistTimedTextTrackType) return false

        return true
    }

    /**
     * A null property contributes 0. Any property added to equals must also be added here to keep
     * equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = areSubtitlesVisible.hashCode()
        result = 31 * result + (forced?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (playlistTimedTextTrackType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val p1 = areSubtitlesVisible
        val p2 = forced
        val p3 = language
        val p4 = name
        val p5 = playlistTimedTextTrackType
        return "SubtitleMetadata(areSubtitlesVisible=$p1, forced=$p2, language=$p3, name=$p4, playlistTimedTextTrackType=$p5)"
    }
}
