package com.jalnovo.sdk.pqoe.models

/**
 * Event data for a fetched variant playlist. Both bandwidth properties are private and can't be
 * read from outside, yet they still take part in equals, hashCode and toString, so two events that
 * differ only in bandwidth are unequal.
 */
class VariantPlaylistFetchedEventArgs(

    /**
     * Indicates the media segment type the playlist was for.
     */
    val mediaSegmentType: MediaSegmentType,

    /**
     * @see CommonPlaybackContext
     */
    val playbackContext: CommonPlaybackContext,

    /**
     * The AverageBandwidth of the playlist
     */
    private val playlistAverageBandwidth: Long?,

    /**
     * The Bandwidth of the playlist
     */
    private val playlistBandwidth: Long?,

    /**
     * Indicates the audio channels of the playlist.
     */
    val playlistChannels: String?,

    /**
     * Indicates the language of the playlist.
     */
    val playlistLanguage: String?,

    /**
     * Indicates the name of the playlist.
     */
    val playlistName: String?,

    /**
     * Indicates the Resolution of the playlist
     */
    val playlistResolution: String?,

    /**
     * Original metadata for the request that downloaded the playlist
     */
    val serverRequest: ServerRequest,

    /**
     * How long the variant playlist fetch took
     */
    val variantFetchedDuration: Int,

    /**
     * The start time of when the variant playlist fetch was made.
     */
    val variantFetchedStartTime: Long,

    /**
     * Frame rate derived from playlist
     */
    val playlistFrameRate: Double?
) {
    /**
     * All twelve properties are compared. The nullable ones count as equal only when both sides
     * are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VariantPlaylistFetchedEventArgs) return false

        if (mediaSegmentType != other.mediaSegmentType) return false
        if (playbackContext != other.playbackContext) return false
        if (playlistAverageBandwidth != other.playlistAverageBandwidth) return false
        if (playlistBandwidth != other.playlistBandwidth) return false
        if (playlistChannels != other.playlistChannels) return false
        if (playlistLanguage != other.playlistLanguage) return false
        if (playlistName != other.playlistName) return false
        if (playlistResolution != other.playlistResolution) return false
        if (serverRequest != other.serverRequest) return false
        if (variantFetchedDuration != other.variantFetchedDuration) return false
        if (variantFetchedStartTime != other.variantFetchedStartTime) return false
        if (playlistFrameRate != other.playlistFrameRate) return false

        return true
    }

    /**
     * Uses the same twelve properties as equals, in the same order, with each step multiplied by
     * 31. A null property contributes 0. Any property added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = mediaSegmentType.hashCode()
        result = 31 * result + playbackContext.hashCode()
        result = 31 * result + (playlistAverageBandwidth?.hashCode() ?: 0)
        result = 31 * result + (playlistBandwidth?.hashCode() ?: 0)
        result = 31 * result + (playlistChannels?.hashCode() ?: 0)
        result = 31 * result + (playlistLanguage?.hashCode() ?: 0)
        result = 31 * result + (playlistName?.hashCode() ?: 0)
        result = 31 * result + (playlistResolution?.hashCode() ?: 0)
        // serverRequest and playbackContext are non-null, so they are hashed directly without a
        // null check.
        result = 31 * result + serverRequest.hashCode()
        result = 31 * result + variantFetchedDuration.hashCode()
        result = 31 * result + variantFetchedStartTime.hashCode()
        result = 31 * result + (playlistFrameRate?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the two private bandwidth values, so logged events show
     * data that callers can't read.
     */
    override fun toString(): String {
        val p1 = mediaSegmentType
        val p2 = playbackContext
        val p3 = playlistAverageBandwidth
        val p4 = playlistBandwidth
        val p5 = playlistChannels
        val p6 = playlistLanguage
        val p7 = playlistName
        val p8 = playlistResolution
        val p9 = serverRequest
        val p10 = variantFetchedDuration
        val p11 = variantFetchedStartTime
        val p12 = playlistFrameRate
        return "VariantPlaylistFetchedEventArgs(mediaSegmentType=$p1, playbackContext=$p2, playlistAverageBandwidth=$p3, playlistBandwidth=$p4, playlistChannels=$p5, playlistLanguage=$p6, playlistName=$p7, playlistResolution=$p8, serverRequest=$p9, variantFetchedDuration=$p10, variantFetchedStartTime=$p11, playlistFrameRate=$p12)"
    }
}
