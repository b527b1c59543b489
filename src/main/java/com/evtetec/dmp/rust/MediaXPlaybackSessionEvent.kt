/*
 * Defines the closed set of events a playback session can report, as subclasses of one sealed
 * class, so a `when` over MediaXPlaybackSessionEvent can be exhaustive without an else branch.
 * Signals with no payload are data objects, and events that carry data are data classes, which
 * gives them value equality, copy and a readable toString. Many events have defaulted constructor
 * parameters, so callers pass only the fields they know.
 */
package com.evtetec.dmp.rust

import androidx.media3.common.text.CueGroup

sealed class MediaXPlaybackSessionEvent {

    /**
     * Data objects are singletons, so these two signals carry no fields and each has a single
     * shared instance.
     */
    data object MediaXMediaPreferencesAppliedEvent : MediaXPlaybackSessionEvent()

    data object MediaXCleanupFinishedEvent : MediaXPlaybackSessionEvent()

    data class MediaXVideoSizeEvent(val width: Int, val height: Int) : MediaXPlaybackSessionEvent()

    data class MediaXDrmChallengeGenerated(val challenge: ByteArray) : MediaXPlaybackSessionEvent()

    /**
     * error defaults to null, so a plain state change is built from newState alone, and the error
     * is set only when the caller passes one.
     */
    data class MediaXPlaybackSessionStateChangedEvent(
        val newState: MediaXPlaybackSessionState,
        val error: MediaXErrorInfo? = null
    ) : MediaXPlaybackSessionEvent()

    data class MediaXPositionChangedEvent(val position: MediaXPosition) : MediaXPlaybackSessionEvent()

    /**
     * The three break events share the same two fields, so a listener can handle them alike and
     * tell them apart only by their type.
     */
    data class MediaXBreakStartedEvent(
        val breakInfo: MediaXBreakInfo,
        val contextPlayheadPosition: Long,
    ): MediaXPlaybackSessionEvent()

    data class MediaXBreakEndedEvent(
        val breakInfo: MediaXBreakInfo,
        val contextPlayheadPosition: Long,
    ): MediaXPlaybackSessionEvent()

    data class MediaXBreakProgressEvent(
        val breakInfo: MediaXBreakInfo,
        val contextPlayheadPosition: Long,
    ): MediaXPlaybackSessionEvent()

    data object MediaXBreaksChangedEvent: MediaXPlaybackSessionEvent()

    data class MediaXBreakContentStartedEvent(
        val breakContent: MediaXBreakContentInfo,
    ): MediaXPlaybackSessionEvent()

    data class MediaXBreakContentEndedEvent(
        val breakContent: MediaXBreakContentInfo,
    ): MediaXPlaybackSessionEvent()

    data class MediaXBreakContentSequenceStartedEvent(
        val breakContentSequence: MediaXBreakContentSequenceInfo,
    ): MediaXPlaybackSessionEvent()

    data class MediaXBreakContentSequenceEndedEvent(
        val breakContentSequence: MediaXBreakContentSequenceInfo,
    ): MediaXPlaybackSessionEvent()

    /**
     * Both tracks are nullable, so a listener must handle a missing previous or current track.
     */
    data class MediaXAudioTrackUpdatedEvent(
        val lastTrack: MediaXAudioTrack?,
        val currentTrack: MediaXAudioTrack?
    ) : MediaXPlaybackSessionEvent()

    data class MediaXTextTrackUpdatedEvent(
        val lastTrack: MediaXTextTrack?,
        val currentTrack: MediaXTextTrack?
    ) : MediaXPlaybackSessionEvent()

    data class MediaXCueEvent(
        val cueGroup: CueGroup
    ) : MediaXPlaybackSessionEvent()

    data class MediaXTimelineProgressEvent(
        val timeline: MediaXTimelineInfo
    ) : MediaXPlaybackSessionEvent()

    data class MediaXNielsenId3FrameEvent(val frame: MediaXNielsenId3FrameInfo) : MediaXPlaybackSessionEvent()

    data class MediaXCdnSelectionEvent(
        val cdn: MediaXUrlInfo,
        val fallbackFailList: List<MediaXUrlInfo>,
        val cdns: List<MediaXUrlInfo>
    ) : MediaXPlaybackSessionEvent()

    /**
     * Every field except downloadInfo has a default; channels is nullable yet defaults to an empty
     * string rather than null. The default type differs across the download events: 1 here, 0 for
     * the main playlist, 5 for fragments and 2 for renditions.
     */
    data class MediaXVariantPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0L,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0.0f,
        val channels: String? = "",
        val type: Int = 1
    ) : MediaXPlaybackSessionEvent()

    data class MediaXMainPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0L,
        val type: Int = 0
    ) : MediaXPlaybackSessionEvent()

    /**
     * Unlike the two playlist events, fragment and rendition events require a non-null
     * downloadInfo.
     */
    data class MediaXFragmentInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val type: Int = 5
    ) : MediaXPlaybackSessionEvent()

    data class MediaXRenditionInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val playheadPosition: Long = 0L,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        val type: Int = 2
    ) : MediaXPlaybackSessionEvent()

    /**
     * With no arguments, this event holds a group ID of -1, an empty version and enableRavel set
     * to false.
     */
    data class MediaXPqmConfigurationEvent(
        val pqmGroupID: Long = -1L,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false
    ) : MediaXPlaybackSessionEvent()

    /**
     * All ten fields have defaults, so MediaXProfileEvent() is valid and yields zero sizes and
     * rates, a false isMain and empty strings; named arguments let a caller set only the known
     * fields.
     */
    data class MediaXProfileEvent(
        val height: Int = 0,
        val width: Int = 0,
        val averageBitrate: Int = 0,
        val peakBitrate: Int = 0,
        val frameRate: Float = 0.0f,
        val isMain: Boolean = false,
        val audioCodec: String = "",
        val videoCodec: String = "",
        val videoRange: String = "",
        val channels: String = ""
    ) : MediaXPlaybackSessionEvent()
}
