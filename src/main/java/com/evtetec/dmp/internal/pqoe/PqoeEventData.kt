package com.evtetec.dmp.internal.pqoe

import android.net.Uri

import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.SourceInfo
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.AudioMetadata
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.SkipType
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.jalnovo.sdk.pqoe.models.SubtitleMetadata

/**
 * Sealed, so a when over PqoeEventData must cover every subtype listed here, or else branch on the
 * nested AdEvent and Internal groups as a whole. Adding a subtype makes such non-else whens fail
 * to compile until it is handled.
 */
sealed class PqoeEventData {
    data class OnRebufferingStarted(
        val bufferType: BufferType,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    data class OnRebufferingEnded(
        val bufferType: BufferType,
        val duration: Long,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    data class OnPlaybackEnded(
        val applicationContext: ApplicationContext,
        val cause: PlaybackEndedCause,
        val error: QoePlaybackError?,
        val errorDetail: String?,
        val playbackMetrics: PlaybackMetrics,
    ) : PqoeEventData()

    data class OnPlaybackStarted(
        val artificialDelayDuration: Long,
        val audioBitrate: Long,
        val maxAllowedVideoBitrate: Long,
        val playbackMetrics: PlaybackMetrics,
        val presentationType: PresentationType,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    data class OnPresentationTypeChanged(val presentationType: PresentationType) : PqoeEventData()

    data class OnAudioBitrateChanged(val audioBitrate: Long) : PqoeEventData()

    data class OnSubtitleDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val subtitleMetadata: SubtitleMetadata
    ) : PqoeEventData()

    data class OnProgramMetadataChanged(
        val playbackMetrics: PlaybackMetrics,
        val programBoundaryInfoBlock: String
    ) : PqoeEventData()

    data class OnAudioDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val audioTrackMetadata: AudioMetadata
    ) : PqoeEventData()

    data class OnBitrateChanged(
        val playbackMetrics: PlaybackMetrics,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    data class OnScreenOrientationChanged(val orientation: ScreenOrientation) : PqoeEventData()

    data class OnPlaybackReady(
        val bufferSegmentDuration: Long?,
        val playheadPosition: Long,
        val readyPlayerDuration: Int,
        val readyPlayerStartTime: Long
    ) : PqoeEventData()

    data class OnVariantPlaylistFetched(
        val uri: Uri,
        val mediaSegmentType: MediaSegmentType,
        val playlistAverageBandwidth: Int?,
        val playlistBandwidth: Int?,
        val playlistChannels: String?,
        val playlistLanguage: String?,
        val playlistName: String?,
        val playlistResolution: String?,
        val variantFetchedDuration: Int?,
        val playlistFrameRate: Double?
    ) : PqoeEventData()

    /**
     * Only requestDetails, urlInfo, sourceInfo and playlistLiveType must be supplied. The last
     * three follow parameters with defaults, so callers that skip payload, sdkRequest,
     * mediaDescriptor or playbackScenario must name them. playbackScenario falls back to the
     * literal "none", not null.
     */
    data class OnFetched(
        val requestDetails: PqoeNetworkRequestData,
        val payload: MediaPayload? = null,
        val sdkRequest: SdkRequest? = null,
        val mediaDescriptor: MediaDescriptor? = null,
        val playbackScenario: String = "none",
        val urlInfo: UrlInfo?,
        val sourceInfo: SourceInfo?,
        val playlistLiveType: PlaylistLiveType,
    ) : PqoeEventData()

    data class OnMainPlaylistFetched(
        val uri: Uri,
        val multivariantFetchedDuration: Int,
        val multivariantFetchedStartTime: Long,
        val playheadPosition: Long
    ) : PqoeEventData()

    data class OnPlaybackInitialized(
        val audioTrackMetadata: AudioMetadata,
        val initializePlayerDuration: Int,
        val initializePlayerStartTime: Long,
        val playbackMode: PlaybackMode,
        val playheadPosition: Long,
        val startupAverageBitrate: Long,
        val startupBitrate: Long,
        val streamUrl: String,
        val subtitleMetadata: SubtitleMetadata,
        val variant: StreamVariant?
    ) : PqoeEventData()

    /**
     * drmKeyId and error both default to null, so the event can be built from the timing and url
     * alone.
     */
    data class OnDrmKeyFetched(
        val playbackSessionId: String,
        val fetchLicenseStartTime: Long,
        val fetchLicenseDuration: Int,
        val url: String,
        val drmKeyId: String? = null,
        val error: Throwable? = null
    ) : PqoeEventData()

    data class OnReattemptEvent(
        val urlInfo: UrlInfo,
        val error: QoePlaybackError?,
        val errorDetail: String?
    ) : PqoeEventData()

    /**
     * loopCount is optional and stays null unless the caller sets it. It shares its name and type
     * with OnMediaLooped.loopCount.
     */
    data class OnPlaybackResumed(
        val cause: PlaybackResumedCause,
        val playbackMetrics: PlaybackMetrics,
        val loopCount: Int? = null,
    ) : PqoeEventData()

    data class OnPlaybackPaused(
        val cause: PlaybackPausedCause,
        val playbackMetrics: PlaybackMetrics,
    ) : PqoeEventData()

    /**
     * Ad events are grouped under one sealed parent so a single branch can match all of them.
     */
    sealed class AdEvent : PqoeEventData() {
        data class OnAdPodRequested(val adPodRequestedEventArgs: AdPodRequestedEventArgs) : AdEvent()

        // Has no fields, so a single shared instance serves every occurrence.
        object OnPauseAdPlaybackStarted : AdEvent()

        data class OnPauseAdPlaybackEnded(
            val cause: PlaybackEndedCause,
            val adErrorData: AdErrorData? = null
        ) : AdEvent()

        data class OnAdPodFetched(val adPodFetchedEventArgs: AdPodFetchedEventArgs) : AdEvent()

        // adGroupIndex and indexInGroup appear together on the started, multivariant-fetched,
        // variant-fetched and ended ad events, so the same pair ties those events to one ad.
        data class OnAdPlaybackStarted(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?
        ) : AdEvent()

        data class OnAdMultivariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String
        ) : AdEvent()

        data class OnAdVariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String,
            val mediaSegmentType: MediaSegmentType,
            val adAudioData: AdAudioData?,
            val adSubtitleData: AdSubtitleData?,
            val adVideoData: AdVideoData?
        ) : AdEvent()

        data class OnAdPlaybackEnded(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?,
            val cause: PlaybackEndedCause,
            val adErrorData: AdErrorData? = null
        ) : AdEvent()
    }

    data class OnInterstitialPlaybackStarted(val args: InterstitialPlaybackStartedEventArgs) :
        PqoeEventData()

    data class OnInterstitialPlaybackEnded(val args: InterstitialPlaybackEndedEventArgs) :
        PqoeEventData()

    /**
     * replaceCommonPlaybackContext defaults to true. Code that builds the args directly must pass
     * false to have its own context treated like one given to the secondary constructor.
     */
    data class OnNonFatalPlaybackError(
        val args: NonFatalPlaybackErrorEventArgs,
        val replaceCommonPlaybackContext: Boolean = true
    ) : PqoeEventData() {
        /**
         * Convenience constructor. A null playbackContext is swapped for
         * PLACEHOLDER_PLAYBACK_CONTEXT, and replaceCommonPlaybackContext is set to true only in
         * that case. A caller-supplied context gives false, so that context is kept as given.
         */
        constructor(
            applicationContext: ApplicationContext,
            error: QoePlaybackError,
            errorDetail: String?,
            errorLevel: ErrorLevel = ErrorLevel.error,
            playbackContext: CommonPlaybackContext? = null
        ) : this(
            NonFatalPlaybackErrorEventArgs(
                applicationContext,
                error,
                errorDetail,
                errorLevel,
                playbackContext ?: PLACEHOLDER_PLAYBACK_CONTEXT
            ),
            playbackContext == null
        )
    }

    /**
     * The start event carries the player's SeekCause and raw positions, while the end event
     * carries the SDK's PlaybackSeekCause, direction and distance. The two are not the same type.
     */
    data class OnPlaybackSeekStarted(
        val cause: SeekCause,
        val previousPosition: Long,
        val targetPosition: Long,
        val resume: Boolean,
        val skipTypeName: String? = null,
        // indicates that this seek event is generated as part of simulating loop behavior
        val fakeSeekEventDueToMediaLoop: Boolean = false
    ) : PqoeEventData()

    data class OnPlaybackSeekEnded(
        val cause: PlaybackSeekCause,
        val playbackContext: CommonPlaybackContext,
        val playerSeekDirection: PlayerSeekDirection,
        val seekDistance: Long,
        val skipType: SkipType? = null,
    ) : PqoeEventData()

    /**
     * Grouped apart from the other events so a single branch can match all of them.
     */
    sealed class Internal : PqoeEventData() {

        data class OnMediaLooped(
            val contentDuration: Long,
            val loopCount: Int
        ) : Internal()

        data class ReadyPlayerStartTime(val timestamp: Long) : Internal()

        data class UpdateInteractionId(val interactionId: String) : Internal()

        data object Release : Internal()
    }
}
