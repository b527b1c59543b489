/*
 * Defines the closed set of events a playback service can emit, as a sealed class whose subclasses
 * carry each event's payload. Two are singletons with no payload, and the rest are data classes,
 * so receivers get value equality, copy and destructuring. Because the hierarchy is sealed, a
 * `when` over it can be exhaustive, and a new subclass breaks such expressions until they handle
 * it. Many fields have defaults, so producers can set only what they know.
 */
package com.evtetec.dmp.rust

import androidx.media3.common.text.CueGroup

sealed class MediaXPlaybackServiceEvent {
    /**
     * Each singleton event overrides toString so that logs print only the object name.
     */
    data object MediaXAudioBecomingNoisyEvent : MediaXPlaybackServiceEvent() {
        override fun toString(): String = "MediaXAudioBecomingNoisyEvent"
    }

    data object MediaXCleanupFinishedEvent : MediaXPlaybackServiceEvent() {
        override fun toString(): String = "MediaXCleanupFinishedEvent"
    }

    /**
     * Either track may be null, so the event can describe a change from no track or to no track.
     */
    data class MediaXAudioTrackUpdatedEvent(
        val lastTrack: MediaXAudioTrack?,
        val currentTrack: MediaXAudioTrack?,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXCdnSelectionEvent(
        val cdn: MediaXUrlInfo,
        val fallbackFailList: List<MediaXUrlInfo>,
        val cdns: List<MediaXUrlInfo>,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXCueEvent(
        val cueGroup: CueGroup,
    ) : MediaXPlaybackServiceEvent()

    /**
     * The equals and hashCode generated for this data class compare challenge by array reference,
     * so two events holding equal bytes in different arrays are not equal.
     */
    data class MediaXDrmChallengeGenerated(
        val challenge: ByteArray
    ) : MediaXPlaybackServiceEvent()

    /**
     * The type default differs per event that carries download info: 0 for the main playlist, 1
     * for the variant playlist, 2 for the rendition and 5 for the fragment. A receiver that reads
     * only type can tell these events apart while the defaults are kept.
     */
    data class MediaXFragmentInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val type: Int = 5,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXHdcpEvent(
        val lastKnownHdcpLevel: String,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXHdmiConnectionEvent(
        val isPlugged: Boolean,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXMainPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0,
        val type: Int = 0,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXMediaCapabilitiesEvent(
        val capabilities: MediaXMediaCapabilitiesInfo,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXPlaybackServiceStateEvent(
        val oldState: MediaXPlaybackServiceState,
        val newState: MediaXPlaybackServiceState,
        val error: MediaXErrorInfo?,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXPositionChangedEvent(
        val position: MediaXPosition,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXPqmConfigurationEvent(
        val pqmGroupID: Long = -1,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXProfileEvent(
        val height: Int = 0,
        val width: Int = 0,
        val averageBitrate: Int = 0,
        val peakBitrate: Int = 0,
        val frameRate: Float = 0f,
        val isMain: Boolean = false,
        val audioCodec: String = "",
        val videoCodec: String = "",
        val videoRange: String = "",
        val channels: String = "",
    ) : MediaXPlaybackServiceEvent()

    data class MediaXRenditionInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val playheadPosition: Long = 0,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        val type: Int = 2,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXTextTrackUpdatedEvent(
        val lastTrack: MediaXTextTrack?,
        val currentTrack: MediaXTextTrack?,
    ) : MediaXPlaybackServiceEvent()

    /**
     * Unlike the other string fields in these events, channels is nullable, yet it still defaults
     * to a non-null value.
     */
    data class MediaXVariantPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0f,
        val channels: String? = "",
        val type: Int = 1,
    ) : MediaXPlaybackServiceEvent()

    data class MediaXVideoSizeEvent(
        val width: Int,
        val height: Int,
    ) : MediaXPlaybackServiceEvent()
}
