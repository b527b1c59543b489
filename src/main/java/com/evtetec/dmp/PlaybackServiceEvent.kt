/*
 * Defines the closed set of events a playback service emits, from state transitions and track
 * changes to load statistics and device signals. A consumer can `when` over PlaybackServiceEvent,
 * matching the abstract LoadInformationEvent to cover its four load subclasses together. Most
 * payloads are data classes, so they compare by value, and their defaults let a sender fill in
 * only the fields it knows.
 */
package com.evtetec.dmp

import androidx.media3.common.text.CueGroup

sealed class PlaybackServiceEvent {
    /**
     * As a data object it gets a readable toString and equals, while the plain object below keeps
     * identity equals and the default toString.
     */
    data object CleanupFinishedEvent : PlaybackServiceEvent()
    object AudioBecomingNoisyEvent : PlaybackServiceEvent()

    /**
     * The generated equals and hashCode compare the ByteArray by reference, so two events holding
     * equal bytes in different arrays are not equal.
     */
    data class DrmChallengeGenerated(val challenge: ByteArray) : PlaybackServiceEvent()

    data class CueEvent(val cueGroup: CueGroup) : PlaybackServiceEvent()
    data class HdcpEvent(val lastKnownHdcpLevel: String) : PlaybackServiceEvent()
    /**
     * Carrying both states lets a listener react to the transition itself, and error may be null.
     */
    data class PlaybackServiceStateEvent(
        val oldState: PlaybackServiceState,
        val newState: PlaybackServiceState,
        val error: ErrorInfo?,
    ) : PlaybackServiceEvent()

    data class PositionChangedEvent(val position: Position) : PlaybackServiceEvent()
    data class AudioTrackUpdatedEvent(val lastTrack: AudioTrack?, val currentTrack: AudioTrack?) :
        PlaybackServiceEvent()

    data class TextTrackUpdatedEvent(val lastTrack: TextTrack?, val currentTrack: TextTrack?) :
        PlaybackServiceEvent()

    data class HdmiConnectionEvent(val isPlugged: Boolean) : PlaybackServiceEvent()

    /**
     * The type values used by the subclasses are 0 main playlist, 1 variant, 2 rendition and 5
     * fragment, but a caller can pass any other value.
     */
    abstract class LoadInformationEvent : PlaybackServiceEvent() {
        abstract val downloadInfo: DownloadInfo?
        abstract val type: Int
    }

    data class CdnSelectionEvent(
        val cdn: UrlInfo,
        val fallbackFailList: List<UrlInfo>,
        val cdns: List<UrlInfo>,
    ) : PlaybackServiceEvent()

    data class MainPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0,
        override val type: Int = 0,
    ) : LoadInformationEvent()

    /**
     * Every numeric field defaults to 0, and channels defaults to an empty string even though its
     * type also admits null.
     */
    data class VariantPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0.0f,
        val channels: String? = "",
        override val type: Int = 1,
    ) : LoadInformationEvent()

    /**
     * Unlike the playlist events, rendition and fragment events narrow downloadInfo to a non-null
     * DownloadInfo, which Kotlin allows when overriding a val.
     */
    data class RenditionInfoEvent(
        override val downloadInfo: DownloadInfo,
        val playheadPosition: Long = 0,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        override val type: Int = 2,
    ) : LoadInformationEvent()

    data class FragmentInfoEvent(
        override val downloadInfo: DownloadInfo,
        override val type: Int = 5,
    ) : LoadInformationEvent()

    data class ProfileEvent(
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
    ) : PlaybackServiceEvent()

    data class PqmConfigurationEvent(
        val pqmGroupID: Long = -1,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false,
    ) : PlaybackServiceEvent()

    data class MediaCapabilitiesEvent(
        val capabilities: MediaCapabilitiesInfo,
    ) : PlaybackServiceEvent()

    /**
     * Neither dimension has a default, so every sender must give both.
     */
    data class VideoSizeEvent(
        val width: Int,
        val height: Int,
    ) : PlaybackServiceEvent()
}
