/*
 * Models the quality-of-experience events a player reports as a sealed hierarchy of immutable data
 * records, and converts most of them into PqoeEventType wrappers that carry the matching SDK
 * EventArgs. A producer builds a PqoeEventData subclass from what it knows when the event happens.
 * Later, a to... extension function maps that record's fields, mostly one to one, into the args
 * type. Values the record does not hold, such as NetworkType, AdMetadata, a ServerRequest or the
 * current playback context, must be passed in by the caller at conversion time. Ad events join the
 * per-ad audio, video and subtitle data kept in the record with the pod and slot data from the
 * supplied AdMetadata.
 */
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
import com.evtetec.dmp.internal.pbo.adsQos
import com.evtetec.dmp.internal.pbo.getClientGroupIds
import com.evtetec.dmp.internal.pbo.getServerGroupIds
import com.evtetec.dmp.internal.pbo.getStreamAttributesOrNull
import com.evtetec.dmp.internal.pbo.getStreamVariant
import com.evtetec.dmp.internal.pbo.getTotalAdLength
import com.evtetec.dmp.internal.pbo.getTotalPodCount
import com.evtetec.dmp.internal.pbo.getTotalSlotCount
import com.evtetec.dmp.internal.pbo.getTracking
import com.evtetec.dmp.internal.pbo.hasSlugsChecked
import com.evtetec.dmp.internal.pbo.toAdInsertionType
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

/**
 * Because the class is sealed, every subclass is declared inside this hierarchy, and an exhaustive
 * when over PqoeEventData must cover all of them. Adding a subclass therefore forces each such
 * when to handle the new case before it compiles.
 */
sealed class PqoeEventData {
    /**
     * Holds only the buffer type and context. The length of the stall is reported later, in
     * OnRebufferingEnded.duration, so the two events must be paired by whoever emits them.
     */
    data class OnRebufferingStarted(
        val bufferType: BufferType,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    /**
     * duration is copied as is into RebufferingEndedEventArgs by toOnRebufferingEnded; no unit
     * conversion or range check happens in this file.
     */
    data class OnRebufferingEnded(
        val bufferType: BufferType,
        val duration: Long,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    /**
     * error and errorDetail may be null and are copied unchanged, so the args carry null exactly
     * when the producer passed null.
     */
    data class OnPlaybackEnded(
        val applicationContext: ApplicationContext,
        val cause: PlaybackEndedCause,
        val error: QoePlaybackError?,
        val errorDetail: String?,
        val playbackMetrics: PlaybackMetrics,
    ) : PqoeEventData()

    /**
     * Every bitrate here is a Long copied unchanged by toOnPlaybackStarted; nothing in this file
     * compares videoBitrate with maxAllowedVideoBitrate or checks for zero.
     */
    data class OnPlaybackStarted(
        val artificialDelayDuration: Long,
        val audioBitrate: Long,
        val maxAllowedVideoBitrate: Long,
        val playbackMetrics: PlaybackMetrics,
        val presentationType: PresentationType,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    /**
     * Holds only the new presentation type. toOnPresentationTypeChanged needs the current
     * bitrates, track metadata and metrics as well, and the caller has to supply them because this
     * record does not keep them.
     */
    data class OnPresentationTypeChanged(val presentationType: PresentationType) : PqoeEventData()

    data class OnAudioBitrateChanged(val audioBitrate: Long) : PqoeEventData()

    /**
     * Converted by toPqoeOnSubtitleDataChanged into an OnSubtitleChanged event with both fields
     * unchanged.
     */
    data class OnSubtitleDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val subtitleMetadata: SubtitleMetadata
    ) : PqoeEventData()

    /**
     * programBoundaryInfoBlock is a plain String; no parsing or validation of it happens during
     * conversion.
     */
    data class OnProgramMetadataChanged(
        val playbackMetrics: PlaybackMetrics,
        val programBoundaryInfoBlock: String
    ) : PqoeEventData()

    /**
     * Converted by toPqoeOnAudioDataChanged, whose result type is OnAudioChanged.
     */
    data class OnAudioDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val audioTrackMetadata: AudioMetadata
    ) : PqoeEventData()

    /**
     * Both video bitrates are Long values copied straight into BitrateChangedEventArgs together
     * with the metrics.
     */
    data class OnBitrateChanged(
        val playbackMetrics: PlaybackMetrics,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    data class OnScreenOrientationChanged(val orientation: ScreenOrientation) : PqoeEventData()

    /**
     * readyPlayerDuration is an Int while the start time and playhead are Long. A null
     * bufferSegmentDuration stays null in ReadyEventArgs.
     */
    data class OnPlaybackReady(
        val bufferSegmentDuration: Long?,
        val playheadPosition: Long,
        val readyPlayerDuration: Int,
        val readyPlayerStartTime: Long
    ) : PqoeEventData()

    /**
     * Most fields are nullable because a playlist may omit these attributes. During conversion the
     * two bandwidths are widened from Int to Long, and a null variantFetchedDuration becomes 0.
     */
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
     * Only requestDetails, urlInfo, sourceInfo and playlistLiveType have no default. payload,
     * sdkRequest and mediaDescriptor default to null, and playbackScenario defaults to the text
     * none. Callers therefore only need to name what they actually have.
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

    /**
     * toOnMultivariantPlaylistFetched adds the playlist live type and a server request, neither of
     * which this record holds, to the timing and playhead values kept here.
     */
    data class OnMainPlaylistFetched(
        val uri: Uri,
        val multivariantFetchedDuration: Int,
        val multivariantFetchedStartTime: Long,
        val playheadPosition: Long
    ) : PqoeEventData()

    /**
     * variant is the only nullable field. toOnPlaybackInitialized copies every field unchanged
     * into InitializedEventArgs.
     */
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
     * drmKeyId and error default to null. The converter takes drmKeyId and the license timing from
     * this record, and the playhead and server request from its own parameters.
     */
    data class OnDrmKeyFetched(
        val playbackSessionId: String,
        val fetchLicenseStartTime: Long,
        val fetchLicenseDuration: Int,
        val url: String,
        val drmKeyId: String? = null,
        val error: Throwable? = null
    ) : PqoeEventData()

    /**
     * urlInfo is non-null here, unlike in OnFetched. toOnReattempt indexes its conviva and qos
     * maps directly and only has to handle missing keys.
     */
    data class OnReattemptEvent(
        val urlInfo: UrlInfo,
        val error: QoePlaybackError?,
        val errorDetail: String?
    ) : PqoeEventData()

    /**
     * loopCount defaults to null and is copied as is into PlaybackResumedEventArgs.
     */
    data class OnPlaybackResumed(
        val cause: PlaybackResumedCause,
        val playbackMetrics: PlaybackMetrics,
        val loopCount: Int? = null,
    ) : PqoeEventData()

    /**
     * The cause and metrics are copied unchanged by toOnPlaybackPaused.
     */
    data class OnPlaybackPaused(
        val cause: PlaybackPausedCause,
        val playbackMetrics: PlaybackMetrics,
    ) : PqoeEventData()

    /**
     * Groups the ad events under one sealed parent so they can be matched together. Their
     * converters in this file take pod, slot and placement data from an AdMetadata that the caller
     * passes in.
     */
    sealed class AdEvent : PqoeEventData() {
        // Wraps args built elsewhere; this record adds no fields of its own.
        data class OnAdPodRequested(val adPodRequestedEventArgs: AdPodRequestedEventArgs) : AdEvent()

        // A stateless singleton. All pod and slot details for a pause ad come from the AdMetadata
        // given to toPqoeOnAdPlaybackStarted.
        object OnPauseAdPlaybackStarted : AdEvent()

        // adErrorData defaults to null. cause and adErrorData are the only values the pause
        // converter reads from this record.
        data class OnPauseAdPlaybackEnded(
            val cause: PlaybackEndedCause,
            val adErrorData: AdErrorData? = null
        ) : AdEvent()

        // Wraps args built elsewhere; this record adds no fields of its own.
        data class OnAdPodFetched(val adPodFetchedEventArgs: AdPodFetchedEventArgs) : AdEvent()

        // Each of the three media data fields may be null, and each is copied unchanged into the
        // start args.
        data class OnAdPlaybackStarted(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?
        ) : AdEvent()

        // Holds the group position and a url. Its converter builds the args from the caller's
        // AdMetadata and ServerRequest alone.
        data class OnAdMultivariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String
        ) : AdEvent()

        // During conversion, adSubtitleData is copied with its subtitleVisibility replaced by the
        // caller's timedTextEnabled flag. The other media data are copied unchanged.
        data class OnAdVariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String,
            val mediaSegmentType: MediaSegmentType,
            val adAudioData: AdAudioData?,
            val adSubtitleData: AdSubtitleData?,
            val adVideoData: AdVideoData?
        ) : AdEvent()

        // adErrorData defaults to null, so a normal end can be built without naming it. cause is
        // required.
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

    /**
     * Wraps args built elsewhere; this record adds no fields of its own.
     */
    data class OnInterstitialPlaybackStarted(val args: InterstitialPlaybackStartedEventArgs) :
        PqoeEventData()

    /**
     * Wraps args built elsewhere; this record adds no fields of its own.
     */
    data class OnInterstitialPlaybackEnded(val args: InterstitialPlaybackEndedEventArgs) :
        PqoeEventData()

    /**
     * When args are passed directly, replaceCommonPlaybackContext defaults to true. The secondary
     * constructor instead derives the flag from whether a context was given.
     */
    data class OnNonFatalPlaybackError(
        val args: NonFatalPlaybackErrorEventArgs,
        val replaceCommonPlaybackContext: Boolean = true
    ) : PqoeEventData() {
        /**
         * Builds the args from parts, with errorLevel defaulting to ErrorLevel.error. For example,
         * with playbackContext null, the args get the imported default context constant and the
         * flag becomes true. With a real context, that context is used and the flag is false.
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
     * Uses the player-facing SeekCause and raw positions. OnPlaybackSeekEnded instead uses
     * PlaybackSeekCause, a direction and a distance, and its skip type is a SkipType rather than
     * the String used here.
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

    /**
     * skipType defaults to null and is copied unchanged by toOnSeekEnded, together with the
     * direction and distance.
     */
    data class OnPlaybackSeekEnded(
        val cause: PlaybackSeekCause,
        val playbackContext: CommonPlaybackContext,
        val playerSeekDirection: PlayerSeekDirection,
        val seekDistance: Long,
        val skipType: SkipType? = null,
    ) : PqoeEventData()

    /**
     * Groups state-update events in their own sealed branch: a media loop, a ready start
     * timestamp, an interaction id and a release signal.
     */
    sealed class Internal : PqoeEventData() {

        /**
         * Carries the content duration with the loop count. OnPlaybackResumed can also carry a
         * loop count.
         */
        data class OnMediaLooped(
            val contentDuration: Long,
            val loopCount: Int
        ) : Internal()

        data class ReadyPlayerStartTime(val timestamp: Long) : Internal()

        data class UpdateInteractionId(val interactionId: String) : Internal()

        /**
         * A data object gets a readable toString and type-based equality, unlike the plain object
         * OnPauseAdPlaybackStarted.
         */
        data object Release : Internal()
    }
}

/**
 * Turns a pause-ad start into a regular ad-start event. Audio, video and subtitle data are null
 * because this record has none. Pod, slot and placement come from adMetadata, and
 * adInsertionTypeOverride is fixed to pause.
 */
internal fun PqoeEventData.AdEvent.OnPauseAdPlaybackStarted.toPqoeOnAdPlaybackStarted(
    adMetadata: AdMetadata
): PqoeEventType.OnAdPlaybackStarted {
    return PqoeEventType.OnAdPlaybackStarted(
        AdPlaybackStartedEventArgs(
            adAudioData = null,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = null,
            adVideoData = null,
            adInsertionTypeOverride = AdInsertionType.pause
        )
    )
}

/**
 * Same mapping as the pause start, except that cause and adErrorData come from this record. Media
 * data stay null and the override is again pause.
 */
internal fun PqoeEventData.AdEvent.OnPauseAdPlaybackEnded.toPqoeOnAdPlaybackEnded(
    adMetadata: AdMetadata
): PqoeEventType.OnAdPlaybackEnded {
    return PqoeEventType.OnAdPlaybackEnded(
        AdPlaybackEndedEventArgs(
            adAudioData = null,
            adErrorData = adErrorData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = null,
            adVideoData = null,
            cause = cause,
            adInsertionTypeOverride = AdInsertionType.pause
        )
    )
}

/**
 * Copies the track metadata and metrics into AudioChangedEventArgs. Note that the result type is
 * OnAudioChanged, not OnAudioDataChanged.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnAudioDataChanged.toPqoeOnAudioDataChanged(): PqoeEventType.OnAudioChanged {
    return PqoeEventType.OnAudioChanged(
        AudioChangedEventArgs(
            audioTrackMetadata = audioTrackMetadata,
            playbackMetrics = playbackMetrics,
        )
    )
}

/**
 * Wraps the single audio bitrate; no other context is needed.
 */
internal fun PqoeEventData.OnAudioBitrateChanged.toOnAudioBitrateChanged(): PqoeEventType.OnAudioBitrateChanged {
    return PqoeEventType.OnAudioBitrateChanged(AudioBitrateChangedEventArgs(audioBitrate))
}

/**
 * Copies the metrics and both video bitrates unchanged.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnBitrateChanged.toOnBitrateChanged(): PqoeEventType.OnBitrateChanged {
    return PqoeEventType.OnBitrateChanged(
        BitrateChangedEventArgs(
            playbackMetrics = playbackMetrics,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,
        )
    )
}

/**
 * Builds the fetch report from the request timing, the optional payload and descriptor, and the
 * URL's CDN maps. networkType is used only for the server request. That request receives the raw
 * cdnName, which may be null, rather than the "null" text put into the cdnName field.
 * requestDetails.getDuration() is called twice, once for the playlist duration and once for the
 * server request.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnFetched.toOnFetchedEvent(networkType: NetworkType): PqoeEventType.OnFetched {
    // Ad insertion type is taken from the payload first, then the media descriptor, and falls back
    // to AdInsertionType.none only when neither yields one. The SGAI defaults for adSessionId and
    // createAdSessionResponseCode depend on this resolved value, so it must be computed before the
    // event args.
    val adInsertionType =
        payload?.toAdInsertionType()
            ?: mediaDescriptor?.toAdInsertionType()
            ?: AdInsertionType.none
    // Missing CDN keys become the literal text "null", not a null reference. A missing URL becomes
    // "unknown", and hasSlugs defaults to false. In trackingQos, urlInfo.qos is added after
    // the payload's qos tracking, so on a duplicate key its value wins. For example, {"a" to "1"}
    // + {"a" to "2"} yields "2". mediaFetchSucceeded is true only when the request recorded no exception.
    return PqoeEventType.OnFetched(
        FetchedEventArgs(
            adInsertionType = adInsertionType,
            // SGAI sessions without a known ad session fall back to an all-zero id
            adSessionId = payload?.adsQos?.getAdSessionId() ?: if (adInsertionType == AdInsertionType.sgai) {
                "00000000-0000-0000-0000-000000000000"
            } else {
                // Outside SGAI, a missing ad session id stays null.
                null
            },
            attributes = payload?.getStreamAttributesOrNull(),
            cdnName = urlInfo?.conviva?.get("cdnName") ?: "null",
            cdnVendor = urlInfo?.conviva?.get("cdnVendor") ?: "null",
            cdnWithOrigin = urlInfo?.qos?.get("cdnWithOrigin") ?: "null",
            clientGroupIds = payload.getClientGroupIds(
                urlInfo = urlInfo,
                sourceInfo = sourceInfo
            ),
            createAdSessionResponseCode = payload
                ?.adsQos
                ?.adSession
                ?.responseCode ?: if (adInsertionType == AdInsertionType.sgai) {
                // For SGAI, a missing ad session response code becomes 0 instead of null. For
                // example, a payload with no adsQos under sgai yields 0.
                0
            } else {
                // For every other insertion type, a missing response code stays null.
                null
            },
            getPodsResponseCode = payload?.adsQos?.getPods?.responseCode,
            hasSlugs = payload?.hasSlugsChecked() ?: false,
            mediaFetchError = requestDetails.exception.toMediaFetchError(),
            mediaFetchErrorReason = requestDetails.exception.toErrorReason(),
            mediaFetchSucceeded = !requestDetails.hasException,
            playbackScenario = playbackScenario,
            playbackUrl = urlInfo?.url ?: "unknown",
            playlistFetchedDuration = requestDetails.getDuration(),
            playlistFetchedStartTime = requestDetails.requestStartTimeMs,
            serverGroupIds = payload.getServerGroupIds(
                urlInfo = urlInfo,
                sourceInfo = sourceInfo
            ),
            serverRequest =
            sdkRequest.toServerRequest(
                requestHasException = requestDetails.hasException,
                requestDuration = requestDetails.getDuration(),
                networkType = networkType,
                cdnName = urlInfo?.conviva?.get("cdnName")
            ),
            streamVariants = payload.getStreamVariant(),
            subscriptionType = payload?.adsQos?.subscriptionType?.name,
            totalAdLength = payload.getTotalAdLength(descriptor = mediaDescriptor),
            totalPodCount = payload.getTotalPodCount(),
            totalSlotCount = payload.getTotalSlotCount(descriptor = mediaDescriptor),
            trackingQoe = payload.getTracking("qoe"),
            trackingQos = payload.getTracking("qos") + (urlInfo?.qos ?: emptyMap())
        )
    )
}

/**
 * Combines the recorded timings and playhead with the live type and server request that the caller
 * supplies.
 */
internal fun PqoeEventData.OnMainPlaylistFetched.toOnMultivariantPlaylistFetched(
    playlistLiveType: PlaylistLiveType,
    serverRequest: ServerRequest
): PqoeEventType.OnMultivariantPlaylistFetched {
    return PqoeEventType.OnMultivariantPlaylistFetched(
        MultivariantPlaylistFetchedEventArgs(
            multivariantFetchedDuration = multivariantFetchedDuration,
            multivariantFetchedStartTime = multivariantFetchedStartTime,
            playheadPosition = playheadPosition,
            playlistLiveType = playlistLiveType,
            serverRequest = serverRequest
        )
    )
}

/**
 * Copies all five fields, including a possibly null error, into PlaybackEndedEventArgs.
 */
internal fun PqoeEventData.OnPlaybackEnded.toOnPlaybackEnded(): PqoeEventType.OnPlaybackEnded {
    return PqoeEventType.OnPlaybackEnded(
        PlaybackEndedEventArgs(
            applicationContext = applicationContext,
            cause = cause,
            error = error,
            errorDetail = errorDetail,
            playbackMetrics = playbackMetrics,
        )
    )
}

/**
 * Copies all ten fields one to one; a null variant stays null.
 */
internal fun PqoeEventData.OnPlaybackInitialized.toOnPlaybackInitialized(): PqoeEventType.OnPlaybackInitialized {
    return PqoeEventType.OnPlaybackInitialized(
        InitializedEventArgs(
            audioTrackMetadata = audioTrackMetadata,
            initializePlayerDuration = initializePlayerDuration,
            initializePlayerStartTime = initializePlayerStartTime,
            playbackMode = playbackMode,
            playheadPosition = playheadPosition,
            startupAverageBitrate = startupAverageBitrate,
            startupBitrate = startupBitrate,
            streamUrl = streamUrl,
            subtitleMetadata = subtitleMetadata,
            variant = variant
        )
    )
}

/**
 * Copies the cause and metrics unchanged.
 */
internal fun PqoeEventData.OnPlaybackPaused.toOnPlaybackPaused(): PqoeEventType.OnPlaybackPaused {
    return PqoeEventType.OnPlaybackPaused(
        PlaybackPausedEventArgs(
            cause = cause,
            playbackMetrics = playbackMetrics
        )
    )
}

/**
 * Copies all four readiness values; a null bufferSegmentDuration stays null.
 */
internal fun PqoeEventData.OnPlaybackReady.toOnPlaybackReady(): PqoeEventType.OnPlaybackReady {
    return PqoeEventType.OnPlaybackReady(
        ReadyEventArgs(
            bufferSegmentDuration = bufferSegmentDuration,
            playheadPosition = playheadPosition,
            readyPlayerDuration = readyPlayerDuration,
            readyPlayerStartTime = readyPlayerStartTime
        )
    )
}

/**
 * Copies the cause, the metrics and the optional loopCount.
 */
internal fun PqoeEventData.OnPlaybackResumed.toOnPlaybackResumed(): PqoeEventType.OnPlaybackResumed {
    return PqoeEventType.OnPlaybackResumed(
        PlaybackResumedEventArgs(
            cause = cause,
            playbackMetrics = playbackMetrics,
            loopCount = loopCount
        )
    )
}

/**
 * Copies all seven playback-start values one to one.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnPlaybackStarted.toOnPlaybackStarted(): PqoeEventType.OnPlaybackStarted {
    return PqoeEventType.OnPlaybackStarted(
        PlaybackStartedEventArgs(
            artificialDelayDuration = artificialDelayDuration,
            audioBitrate = audioBitrate,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            playbackMetrics = playbackMetrics,
            presentationType = presentationType,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate
        )
    )
}

/**
 * Only presentationType comes from the record. Every other argument is player state that the
 * caller must read at the moment of the change.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnPresentationTypeChanged.toOnPresentationTypeChanged(
    audioBitrate: Long,
    audioTrackMetadata: AudioMetadata,
    playbackMetrics: PlaybackMetrics,
    subtitleMetadata: SubtitleMetadata,
    videoAverageBitrate: Long,
    videoBitrate: Long
): PqoeEventType.OnPresentationTypeChanged {
    return PqoeEventType.OnPresentationTypeChanged(
        PresentationTypeChangedEventArgs(
            audioBitrate = audioBitrate,
            audioTrackMetadata = audioTrackMetadata,
            playbackMetrics = playbackMetrics,
            presentationType = presentationType,
            subtitleMetadata = subtitleMetadata,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate
        )
    )
}

/**
 * Passes playbackMetrics and programBoundaryInfoBlock by position, so this call depends on the
 * parameter order of the args constructor.
 */
@Suppress("LongParameterList")
internal fun PqoeEventData.OnProgramMetadataChanged.toOnProgramMetadataChanged(): PqoeEventType.OnProgramMetadataChanged {
    return PqoeEventType.OnProgramMetadataChanged(
        ProgramMetadataChangedEventArgs(
            playbackMetrics,
            programBoundaryInfoBlock
        )
    )
}

/**
 * Reads the CDN values from the non-null urlInfo maps, turning missing keys into the text "null".
 * For example, an empty conviva map gives cdnName "null" and cdnVendor "null".
 */
internal fun PqoeEventData.OnReattemptEvent.toOnReattempt(): PqoeEventType.OnReattempt {
    return PqoeEventType.OnReattempt(
        ReattemptEventArgs(
            cdnName = urlInfo.conviva["cdnName"] ?: "null",
            cdnVendor = urlInfo.conviva["cdnVendor"] ?: "null",
            cdnWithOrigin = urlInfo.qos["cdnWithOrigin"] ?: "null",
            error = error,
            errorDetail = errorDetail,
        )
    )
}

/**
 * Copies the buffer type, duration and context unchanged.
 */
internal fun PqoeEventData.OnRebufferingEnded.toOnRebufferingEnded(): PqoeEventType.OnRebufferingEnded {
    return PqoeEventType.OnRebufferingEnded(
        RebufferingEndedEventArgs(
            bufferType = bufferType,
            duration = duration,
            playbackContext = playbackContext
        )
    )
}

/**
 * Copies the buffer type and context unchanged.
 */
internal fun PqoeEventData.OnRebufferingStarted.toOnRebufferingStarted(): PqoeEventType.OnRebufferingStarted {
    return PqoeEventType.OnRebufferingStarted(
        RebufferingStartedEventArgs(
            bufferType = bufferType,
            playbackContext = playbackContext
        )
    )
}

/**
 * Copies the cause, context, direction, distance and optional skip type.
 */
internal fun PqoeEventData.OnPlaybackSeekEnded.toOnSeekEnded(): PqoeEventType.OnPlaybackSeekEnded {
    return PqoeEventType.OnPlaybackSeekEnded(
        PlaybackSeekEndedEventArgs(
            cause = cause,
            playbackContext = playbackContext,
            playerSeekDirection = playerSeekDirection,
            seekDistance = seekDistance,
            skipType = skipType
        )
    )
}

/**
 * The playback context and server request come from the caller. For example, playlistBandwidth
 * 5000000 becomes 5000000L, a null variantFetchedDuration becomes 0, and a null
 * connectionStartTimeMs becomes 0L as the start time.
 */
internal fun PqoeEventData.OnVariantPlaylistFetched.toOnVariantPlaylistFetched(
    commonPlaybackContext: CommonPlaybackContext,
    serverRequest: ServerRequest,
    connectionStartTimeMs: Long?
): PqoeEventType.OnVariantPlaylistFetched {
    return PqoeEventType.OnVariantPlaylistFetched(
        VariantPlaylistFetchedEventArgs(
            mediaSegmentType = mediaSegmentType,
            playbackContext = commonPlaybackContext,
            playlistAverageBandwidth = playlistAverageBandwidth?.toLong(),
            playlistBandwidth = playlistBandwidth?.toLong(),
            playlistChannels = playlistChannels,
            playlistLanguage = playlistLanguage,
            playlistName = playlistName,
            playlistResolution = playlistResolution,
            serverRequest = serverRequest,
            variantFetchedDuration = variantFetchedDuration ?: 0,
            variantFetchedStartTime = connectionStartTimeMs ?: 0L,
            playlistFrameRate = playlistFrameRate
        )
    )
}

/**
 * Regular ad end. Unlike the pause variant, the media data come from this record and
 * adInsertionTypeOverride is null.
 */
internal fun PqoeEventData.AdEvent.OnAdPlaybackEnded.toPqoeOnAdPlaybackEnded(
    adMetadata: AdMetadata
): PqoeEventType.OnAdPlaybackEnded {
    return PqoeEventType.OnAdPlaybackEnded(
        AdPlaybackEndedEventArgs(
            adAudioData = adAudioData,
            adErrorData = adErrorData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
            cause = cause,
            adInsertionTypeOverride = null
        )
    )
}

/**
 * Regular ad start. The media data come from this record, pod and slot data come from adMetadata,
 * and no insertion-type override is set.
 */
internal fun PqoeEventData.AdEvent.OnAdPlaybackStarted.toPqoeOnAdPlaybackStarted(
    adMetadata: AdMetadata
): PqoeEventType.OnAdPlaybackStarted {
    return PqoeEventType.OnAdPlaybackStarted(
        AdPlaybackStartedEventArgs(
            adAudioData = adAudioData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
            adInsertionTypeOverride = null
        )
    )
}

/**
 * If adSubtitleData is null it stays null, and timedTextEnabled has no effect. Otherwise, for
 * example, subtitleVisibility false with timedTextEnabled true yields a copy with true.
 */
internal fun PqoeEventData.AdEvent.OnAdVariantFetched.toPqoeOnAdVariantFetchedEventArgs(
    adMetadata: AdMetadata,
    serverRequest: ServerRequest,
    timedTextEnabled: Boolean
): PqoeEventType.OnAdVariantFetched {
    return PqoeEventType.OnAdVariantFetched(
        AdVariantFetchedEventArgs(
            adAudioData = adAudioData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = adSubtitleData?.copy(subtitleVisibility = timedTextEnabled),
            adVideoData = adVideoData,
            mediaSegmentType = mediaSegmentType,
            serverRequest = serverRequest
        )
    )
}

/**
 * Builds the args only from the caller's AdMetadata and ServerRequest.
 */
internal fun PqoeEventData.AdEvent.OnAdMultivariantFetched.toPqoeOnAdMultivariantFetchedEvent(
    adMetadata: AdMetadata,
    serverRequest: ServerRequest
): PqoeEventType.OnAdMultivariantFetched {
    return PqoeEventType.OnAdMultivariantFetched(
        AdMultivariantFetchedEventArgs(
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            serverRequest = serverRequest
        )
    )
}

/**
 * The playhead and server request come from the caller; drmKeyId may be null.
 */
internal fun PqoeEventData.OnDrmKeyFetched.toPqoeOnDrmKeyFetchedEvent(
    playheadPosition: Long,
    serverRequest: ServerRequest
): PqoeEventType.OnDrmKeyFetched {
    return PqoeEventType.OnDrmKeyFetched(
        DrmKeyFetchedEventArgs(
            drmKeyId = drmKeyId,
            fetchLicenseDuration = fetchLicenseDuration,
            fetchLicenseStartTime = fetchLicenseStartTime,
            playheadPosition = playheadPosition,
            serverRequest = serverRequest
        )
    )
}

/**
 * Copies the metrics and subtitle metadata; note that the result type is OnSubtitleChanged.
 */
internal fun PqoeEventData.OnSubtitleDataChanged.toPqoeOnSubtitleDataChanged(): PqoeEventType.OnSubtitleChanged {
    return PqoeEventType.OnSubtitleChanged(
        SubtitleChangedEventArgs(
            playbackMetrics = playbackMetrics,
            subtitleMetadata = subtitleMetadata
        )
    )
}
