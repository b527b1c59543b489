package com.evtetec.dmp

/**
 * Read-only view of a playback session's current data.
 */
public interface PlaybackSessionDataSource {
    public val sessionState: PlaybackSessionState

    public val authorizationType: AuthorizationType?

    public val mediaPreferences: MediaPreferencesInfo

    public val mediaAvailability: MediaAvailabilityInfo

    public val mediaCurrent: MediaCurrentInfo

    public val timeline: TimelineInfo

    public val markers: List<MarkerInfo>

    public val breaks: List<BreakInfo>

    public val programs: List<ProgramInfo>

    /**
     * Returns the thumbnail for a position in milliseconds.
     */
    public fun getThumbnail(position: Long): ThumbnailInfo
}
