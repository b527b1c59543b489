package com.jalnovo.sdk.pqoe.events.heartbeat

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import unnamed.JsonClass

/**
 * Heartbeat event payload, serialized through the adapter generated for this class. The
 * MessageData arguments name the event type and its schema and are the same for every instance.
 * The primary constructor takes plain parameters, not vals, and copies each into a property so
 * that the BasePqoeEvent members can be marked override. This is not a data class, so equals,
 * hashCode and toString are written out by hand. Any property added to the constructor must also
 * be added to all three, or equality, hashing and logging silently ignore it.
 */
@JsonClass(generateAdapter = true)
class HeartbeatEvent(
    actionInfoBlock: String?,
    activitySessionId: String?,
    contentKeys: Map<String, String>,
    cpSessionId: String,
    cpVideoIndex: Int,
    experimentKeys: List<String>,
    experiments: List<ExperimentsDetails>,
    interactionId: String?,
    monotonicTimestamp: Int?,
    networkType: NetworkType,
    pageViewId: String,
    partner: Partner,
    playbackSessionId: String,
    productType: ProductType,
    programBoundaryInfoBlock: String?,
    qoe: Map<String, Any>?,
    subscriptionId: String,
    videoPlayerName: String,
    videoPlayerVersion: String,
    viewingEnvironment: String?,
    playbackIntent: PlaybackIntent,
    playbackLocation: String?,
    adInsertionType: AdInsertionType,
    adPlayheadPosition: Int?,
    adPodData: AdPodData?,
    adPodPlacement: AdPodPlacement?,
    adSessionId: String?,
    adSlotData: AdSlotData?,
    artificialDelay: Boolean,
    artificialDelayDuration: Int,
    audioBitrate: Long,
    bufferSegmentDuration: Long,
    cdnName: String,
    clientGroupIds: String?,
    currentThroughput: Long?,
    cpuPercentage: Int?,
    freeMemory: Int?,
    hasSlugs: Boolean,
    isLiveEdge: Boolean?,
    liveLatencyAmount: Long?,
    localMedia: Boolean,
    loopCount: Int?,
    maxAllowedVideoBitrate: Long,
    maxAttainedBitrate: Long,
    mediaBytesDownloaded: Long,
    mediaDownloadTotalCount: Int,
    mediaDownloadTotalTime: Long,
    mediaFetchSucceeded: Boolean,
    mediaTitle: String,
    periodType: PeriodType,
    playbackDuration: Long,
    playbackMode: PlaybackMode?,
    playbackState: PlaybackState,
    playheadPosition: Long,
    playlistAudioChannels: Int?,
    playlistAudioCodec: String?,
    playlistAudioLanguage: String?,
    playlistAudioName: String?,
    playlistAudioTrackType: AudioTrackType?,
    playlistSubtitleLanguage: String?,
    playlistSubtitleName: String?,
    playlistTimedTextTrackType: TimedTextTrackType?,
    preloaded: Boolean,
    presentationType: PresentationType,
    sampleType: HeartbeatSampleType,
    screenOrientation: ScreenOrientation,
    seekableRangeEndProgramDateTime: Long?,
    segmentPosition: Long?,
    serverGroupIds: String?,
    subscriptionType: String?,
    subtitleVisibility: Boolean,
    totalVst: Long,
    videoAverageBitrate: Long,
    videoBitrate: Long,
    videoStartTimestamp: Long,
) : MessageData(
    "urn:dss:event:client:playback:heartbeat:v1",
    "https://git.schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/playback-heartbeat.smithy"
), BasePqoeEvent {

    /**
     * Useful action info block for metadata.
     */
    override val actionInfoBlock: String? = actionInfoBlock
    /*
     * The identifier for activity sessions.
     */
    override val activitySessionId: String? = activitySessionId
    /*
     * The content keys of the current content.
     */
    override val contentKeys: Map<String, String> = contentKeys
    /*
     * The session identifier provided by the content provider.
     */
    override val cpSessionId: String = cpSessionId
    /*
     * The index indicating the order in which playout of videos occurred.
     */
    override val cpVideoIndex: Int = cpVideoIndex
    /*
     * The experiment keys for joining session state to an experiment group.
     */
    override val experimentKeys: List<String> = experimentKeys
    /*
     * The experiments information concatenated to the context.
     */
    override val experiments: List<ExperimentsDetails> = experiments
    /**
     * The identifier of the interaction associated with the current session.
     */
    override val interactionId: String? = interactionId
    /**
     * Monotonic timestamp of when the event occurred.
     */
    override val monotonicTimestamp: Int? = monotonicTimestamp
    /*
     * The type of network that the client is using (wifi, cellular, etc.)
     */
    override val networkType: NetworkType = networkType
    /*
     * The page view id for the current session.
     */
    override val pageViewId: String = pageViewId
    /*
     * The partner for the current device.
     */
    override val partner: Partner = partner
    /**
     * The identifier for the playback session.
     */
    override val playbackSessionId: String = playbackSessionId
    /*
     * The product type.
     */
    override val productType: ProductType = productType
    /**
     * Information related to program boundary notifications.
     */
    override val programBoundaryInfoBlock: String? = programBoundaryInfoBlock
    /*
     * The QoE payload map.
     */
    override val qoe: Map<String, Any>? = qoe
    /**
     * The subscription identifier.
     */
    override val subscriptionId: String = subscriptionId
    /*
     * The video player name.
     */
    override val videoPlayerName: String = videoPlayerName
    /*
     * The video player version.
     */
    override val videoPlayerVersion: String = videoPlayerVersion
    /**
     * The viewing environment of the device.
     */
    override val viewingEnvironment: String? = viewingEnvironment
    /*
     * The intent with which playback was started.
     */
    override val playbackIntent: PlaybackIntent = playbackIntent
    /**
     * The location where user started the playback of content.
     */
    override val playbackLocation: String? = playbackLocation
    /*
     * The ad insertion type.
     */
    override val adInsertionType: AdInsertionType = adInsertionType
    /*
     * The ad playhead position, if an ad is playing.
     */
    val adPlayheadPosition: Int? = adPlayheadPosition
    /*
     * The object that contains details about the ad pod.
     */
    val adPodData: AdPodData? = adPodData
    /*
     * The placement of the ad pod.
     */
    override val adPodPlacement: AdPodPlacement? = adPodPlacement
    /*
     * The ad session id for ad sessions.
     */
    override val adSessionId: String? = adSessionId
    /*
     * The id and duration of the ad slot.
     */
    val adSlotData: AdSlotData? = adSlotData
    /**
     * Whether an artificial delay was added.
     */
    val artificialDelay: Boolean = artificialDelay
    /**
     * The duration of the artificial delay.
     */
    val artificialDelayDuration: Int = artificialDelayDuration
    /*
     * The audio bitrate of current playback.
     */
    val audioBitrate: Long = audioBitrate
    /**
     * duration of the periodic buffer samples
     */
    val bufferSegmentDuration: Long = bufferSegmentDuration
    /*
     * Identifies the content delivery network.
     */
    override val cdnName: String = cdnName
    /*
     * Client group ids that are associated with an experiment.
     */
    override val clientGroupIds: String? = clientGroupIds
    /*
     * The current measured throughput available to the client.
     */
    val currentThroughput: Long? = currentThroughput
    /*
     * The available CPU percentage on the device.
     */
    override val cpuPercentage: Int? = cpuPercentage
    /*
     * The amount of memory available to the client.
     */
    override val freeMemory: Int? = freeMemory
    /*
     * Indicates media has been substituted through slugs.
     */
    override val hasSlugs: Boolean = hasSlugs
    /*
     * Whether the playback was at the live edge.
     */
    val isLiveEdge: Boolean? = isLiveEdge
    /**
     * Player's estimated latency for live streams.
     */
    val liveLatencyAmount: Long? = liveLatencyAmount
    /*
     * Identifies if the media is local or streamed.
     */
    override val localMedia: Boolean = localMedia
    /**
     * current number of times that the video has replayed.
     */
    val loopCount: Int? = loopCount
    /*
     * The highest bitrate of video that the client will attempt to download.
     */
    val maxAllowedVideoBitrate: Long = maxAllowedVideoBitrate
    /**
     * maximum bitrate attained within this playback session
     */
    override val maxAttainedBitrate: Long = maxAttainedBitrate
    /*
     * The bytes of media downloaded.
     */
    val mediaBytesDownloaded: Long = mediaBytesDownloaded
    /**
     * count of the number of media fetches in the playback session
     */
    val mediaDownloadTotalCount: Int = mediaDownloadTotalCount
    /*
     * Time spent downloading media.
     */
    val mediaDownloadTotalTime: Long = mediaDownloadTotalTime
    /*
     * If the media was retrieved successfully.
     */
    override val mediaFetchSucceeded: Boolean = mediaFetchSucceeded
    /*
     * The media title.
     */
    override val mediaTitle: String = mediaTitle
    /*
     * The type of period.
     */
    override val periodType: PeriodType = periodType
    /**
     * playback duration counted for the heartbeat
     */
    val playbackDuration: Long = playbackDuration
    /*
     * The trick play mode if in trick play or null.
     */
    val playbackMode: PlaybackMode? = playbackMode
    /*
     * What state the player is in, playing or paused.
     */
    val playbackState: PlaybackState = playbackState
    /*
     * The current playback time for the content.
     */
    val playheadPosition: Long = playheadPosition
    /*
     * The number of channels available for the currently playing audio track.
     */
    val playlistAudioChannels: Int? = playlistAudioChannels
    /*
     * The codec for the currently playing audio track.
     */
    val playlistAudioCodec: String? = playlistAudioCodec
    /*
     * The language for the currently playing audio track.
     */
    val playlistAudioLanguage: String? = playlistAudioLanguage
    /*
     * The name of the currently playing audio track.
     */
    val playlistAudioName: String? = playlistAudioName
    /*
     * The type of audio track.
     */
    val playlistAudioTrackType: AudioTrackType? = playlistAudioTrackType
    /*
     * The language for the currently playing subtitle track.
     */
    val playlistSubtitleLanguage: String? = playlistSubtitleLanguage
    /*
     * The name of the currently playing subtitle track.
     */
    val playlistSubtitleName: String? = playlistSubtitleName
    /*
     * The type of timed text track.
     */
    val playlistTimedTextTrackType: TimedTextTrackType? = playlistTimedTextTrackType
    /**
     * flag for if there was preloading enabled for the playback session
     */
    override val preloaded: Boolean = preloaded
    /*
     * The type of presentation.
     */
    override val presentationType: PresentationType = presentationType
    /**
     * type identifier for multiple heartbeats from one generator
     */
    val sampleType: HeartbeatSampleType = sampleType
    /*
     * Device's screen orientation.
     */
    val screenOrientation: ScreenOrientation = screenOrientation
    /*
     * The program date time of the seekable range end.
     */
    val seekableRangeEndProgramDateTime: Long? = seekableRangeEndProgramDateTime
    /**
     * The current segment position.
     */
    val segmentPosition: Long? = segmentPosition
    /*
     * Server group ids that are associated with an experiment.
     */
    override val serverGroupIds: String? = serverGroupIds
    /**
     * The subscription type specifies which type of account entitlement that user has.
     */
    override val subscriptionType: String? = subscriptionType
    /**
     * subtitle visibility setting
     */
    val subtitleVisibility: Boolean = subtitleVisibility
    /*
     * Total VST values.
     */
    val totalVst: Long = totalVst
    /*
     * The average video bitrate of current playback.
     */
    override val videoAverageBitrate: Long = videoAverageBitrate
    /*
     * The video bitrate of current playback.
     */
    override val videoBitrate: Long = videoBitrate
    /**
     * The timestamp of the video start.
     */
    val videoStartTimestamp: Long = videoStartTimestamp

    // Builds a heartbeat from the live session state and the latest player metrics. Most fields
    // are read straight from sessionState or its context. mediaBytesDownloaded and
    // mediaDownloadTotalTime take the caller's delta arguments, so they cover only the interval
    // since the last accounting, not the session totals. mediaDownloadTotalCount, by contrast, is
    // read as-is from playbackMetrics. All four ad placement fields come from adMetadata and
    // become null together when there is no ad metadata. adSessionId comes from sessionState and
    // can therefore be set while they are null. periodType is always PeriodType.deprecated on this
    // path. artificialDelayDuration passes through toInt(), so a source value outside the Int
    // range does not arrive unchanged. monotonicTimestamp, cpuPercentage and freeMemory are
    // non-null here even though the properties allow null. freeMemory receives the value the
    // caller measured in megabytes.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        heartbeatSampleType: HeartbeatSampleType,
        mediaBytesDownloadedDelta: Long,
        mediaDownloadTotalTimeDelta: Long
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        activitySessionId = sessionState.context.activitySessionId,
        contentKeys = sessionState.context.contentKeys,
        cpSessionId = sessionState.context.cpSessionId,
        cpVideoIndex = sessionState.context.cpVideoIndex,
        experimentKeys = sessionState.context.experimentKeys,
        experiments = sessionState.context.experiments,
        interactionId = sessionState.context.interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType,
        pageViewId = sessionState.context.pageViewId,
        partner = sessionState.context.partner,
        playbackSessionId = sessionState.context.playbackSessionId,
        productType = sessionState.context.productType,
        programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock,
        qoe = sessionState.qoe,
        subscriptionId = sessionState.context.subscriptionId,
        videoPlayerName = sessionState.context.playerDetails.name,
        videoPlayerVersion = sessionState.context.playerDetails.version,
        viewingEnvironment = sessionState.context.viewingEnvironment,
        playbackIntent = sessionState.context.playbackIntent,
        playbackLocation = sessionState.context.playbackLocation,
        adInsertionType = sessionState.adInsertionType,
        adPlayheadPosition = playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition,
        adPodData = playbackMetrics.playbackContext.adMetadata?.adPodData,
        adPodPlacement = playbackMetrics.playbackContext.adMetadata?.adPodPlacement,
        adSessionId = sessionState.adSessionId,
        adSlotData = playbackMetrics.playbackContext.adMetadata?.adSlotData,
        artificialDelay = sessionState.artificialDelay,
        artificialDelayDuration = sessionState.artificialDelayDuration.toInt(),
        audioBitrate = sessionState.audioBitrate,
        bufferSegmentDuration = playbackMetrics.bufferSegmentDuration,
        cdnName = sessionState.cdnName,
        clientGroupIds = sessionState.clientGroupIds,
        currentThroughput = playbackMetrics.currentThroughput,
        cpuPercentage = availableCpuPercentage,
        freeMemory = availableMemoryMb,
        hasSlugs = sessionState.hasSlugs,
        isLiveEdge = playbackMetrics.isLiveEdge,
        liveLatencyAmount = playbackMetrics.playbackContext.liveLatencyAmount,
        localMedia = sessionState.context.localMedia,
        loopCount = sessionState.loopCount,
        maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
        maxAttainedBitrate = sessionState.maxAttainedBitrate,
        mediaBytesDownloaded = mediaBytesDownloadedDelta,
        mediaDownloadTotalCount = playbackMetrics.mediaDownloadTotalCount,
        mediaDownloadTotalTime = mediaDownloadTotalTimeDelta,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        periodType = PeriodType.deprecated,
        playbackDuration = sessionState.playingDuration,
        playbackMode = sessionState.playbackMode,
        playbackState = playbackMetrics.playbackState,
        playheadPosition = playbackMetrics.playbackContext.playheadPosition,
        playlistAudioChannels = sessionState.playlistAudioChannels,
        playlistAudioCodec = sessionState.playlistAudioCodec,
        playlistAudioLanguage = sessionState.playlistAudioLanguage,
        playlistAudioName = sessionState.playlistAudioName,
        playlistAudioTrackType = sessionState.playlistAudioTrackType,
        playlistSubtitleLanguage = sessionState.playlistSubtitleLanguage,
        playlistSubtitleName = sessionState.playlistSubtitleName,
        playlistTimedTextTrackType = sessionState.playlistTimedTextTrackType,
        preloaded = sessionState.context.preloaded,
        presentationType = sessionState.presentationType,
        sampleType = heartbeatSampleType,
        screenOrientation = sessionState.screenOrientation,
        seekableRangeEndProgramDateTime = playbackMetrics.seekableRangeEndProgramDateTime,
        segmentPosition = playbackMetrics.playbackContext.segmentPosition,
        serverGroupIds = sessionState.serverGroupIds,
        subscriptionType = sessionState.subscriptionType,
        subtitleVisibility = sessionState.subtitleVisibility,
        totalVst = sessionState.totalVst,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
        videoStartTimestamp = sessionState.videoStartTimestamp
    )

    // Field-by-field equality over every property, in declaration order. It does not consult
    // MessageData's equality. Because monotonicTimestamp and the delta fields differ between
    // samples, two heartbeats from one session are normally unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless declared open, so this type check matches only
        // HeartbeatEvent itself and keeps equals symmetric.
        if (other !is HeartbeatEvent) return false
        if (actionInfoBlock != other.actionInfoBlock) return false
        if (activitySessionId != other.activitySessionId) return false
        // Map equality ignores entry order, so two contentKeys maps with the same pairs compare
        // equal.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        // List equality is order-sensitive: the same experiment keys in a different order make the
        // events unequal.
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        if (monotonicTimestamp != other.monotonicTimestamp) return false
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        // Values in the qoe map are of type Any?, so this comparison depends on each value's own
        // equals. Nested maps and lists compare by content, but other objects may compare by
        // identity.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        if (playbackIntent != other.playbackIntent) return false
        if (playbackLocation != other.playbackLocation) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adPlayheadPosition != other.adPlayheadPosition) return false
        if (adPodData != other.adPodData) return false
        if (adPodPlacement != other.adPodPlacement) return false
        if (adSessionId != other.adSessionId) return false
        if (adSlotData != other.adSlotData) return false
        if (artificialDelay != other.artificialDelay) return false
        if (artificialDelayDuration != other.artificialDelayDuration) return false
        if (audioBitrate != other.audioBitrate) return false
        if (bufferSegmentDuration != other.bufferSegmentDuration) return false
        if (cdnName != other.cdnName) return false
        if (clientGroupIds != other.clientGroupIds) return false
        if (currentThroughput != other.currentThroughput) return false
        if (cpuPercentage != other.cpuPercentage) return false
        if (freeMemory != other.freeMemory) return false
        if (hasSlugs != other.hasSlugs) return false
        if (isLiveEdge != other.isLiveEdge) return false
        if (liveLatencyAmount != other.liveLatencyAmount) return false
        if (localMedia != other.localMedia) return false
        if (loopCount != other.loopCount) return false
        if (maxAllowedVideoBitrate != other.maxAllowedVideoBitrate) return false
        if (maxAttainedBitrate != other.maxAttainedBitrate) return false
        if (mediaBytesDownloaded != other.mediaBytesDownloaded) return false
        if (mediaDownloadTotalCount != other.mediaDownloadTotalCount) return false
        if (mediaDownloadTotalTime != other.mediaDownloadTotalTime) return false
        if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (mediaTitle != other.mediaTitle) return false
        if (periodType != other.periodType) return false
        if (playbackDuration != other.playbackDuration) return false
        if (playbackMode != other.playbackMode) return false
        if (playbackState != other.playbackState) return false
        if (playheadPosition != other.playheadPosition) return false
        if (playlistAudioChannels != other.playlistAudioChannels) return false
        if (playlistAudioCodec != other.playlistAudioCodec) return false
        if (playlistAudioLanguage != other.playlistAudioLanguage) return false
        if (playlistAudioName != other.playlistAudioName) return false
        if (playlistAudioTrackType != other.playlistAudioTrackType) return false
        if (playlistSubtitleLanguage != other.playlistSubtitleLanguage) return false
        if (playlistSubtitleName != other.playlistSubtitleName) return false
        if (playlistTimedTextTrackType != other.playlistTimedTextTrackType) return false
        if (preloaded != other.preloaded) return false
        if (presentationType != other.presentationType) return false
        if (sampleType != other.sampleType) return false
        if (screenOrientation != other.screenOrientation) return false
        if (seekableRangeEndProgramDateTime != other.seekableRangeEndProgramDateTime) return false
        if (segmentPosition != other.segmentPosition) return false
        if (serverGroupIds != other.serverGroupIds) return false
        if (subscriptionType != other.subscriptionType) return false
        if (subtitleVisibility != other.subtitleVisibility) return false
        if (totalVst != other.totalVst) return false
        if (videoAverageBitrate != other.videoAverageBitrate) return false
        if (videoBitrate != other.videoBitrate) return false
        // The final field is returned directly instead of going through another early-return
        // check.
        return videoStartTimestamp == other.videoStartTimestamp
    }

    // Must cover exactly the fields that equals compares, so that equal events always hash alike.
    // Each step multiplies the running result by 31 and adds the next field's hash, with a null
    // field contributing 0. For example, with only two fields whose hashes are 1 and 2, the result
    // is 1 * 31 + 2 = 33. Swapping their order gives 2 * 31 + 1 = 63, so reordering these lines
    // changes every hash. The Int arithmetic wraps silently on overflow, which is expected here
    // and not an error.
    override fun hashCode(): Int {
        // The seed is the first field's hash, and a null actionInfoBlock seeds with 0.
        var result = actionInfoBlock?.hashCode() ?: 0
        result = result * 31 + (activitySessionId?.hashCode() ?: 0)
        // A map's hash is the sum of its entry hashes, so entry order does not affect it, matching
        // the map comparison in equals.
        result = result * 31 + contentKeys.hashCode()
        result = result * 31 + cpSessionId.hashCode()
        result = result * 31 + cpVideoIndex.hashCode()
        // A list's hash depends on element order, matching the order-sensitive list comparison in
        // equals.
        result = result * 31 + experimentKeys.hashCode()
        result = result * 31 + experiments.hashCode()
        result = result * 31 + (interactionId?.hashCode() ?: 0)
        result = result * 31 + (monotonicTimestamp?.hashCode() ?: 0)
        result = result * 31 + networkType.hashCode()
        result = result * 31 + pageViewId.hashCode()
        result = result * 31 + partner.hashCode()
        result = result * 31 + playbackSessionId.hashCode()
        result = result * 31 + productType.hashCode()
        result = result * 31 + (programBoundaryInfoBlock?.hashCode() ?: 0)
        // The qoe map's hash is built from its values' own hashCode implementations, the same
        // objects that equals compares.
        result = result * 31 + (qoe?.hashCode() ?: 0)
        result = result * 31 + subscriptionId.hashCode()
        result = result * 31 + videoPlayerName.hashCode()
        result = result * 31 + videoPlayerVersion.hashCode()
        result = result * 31 + (viewingEnvironment?.hashCode() ?: 0)
        result = result * 31 + playbackIntent.hashCode()
        result = result * 31 + (playbackLocation?.hashCode() ?: 0)
        result = result * 31 + adInsertionType.hashCode()
        result = result * 31 + (adPlayheadPosition?.hashCode() ?: 0)
        result = result * 31 + (adPodData?.hashCode() ?: 0)
        result = result * 31 + (adPodPlacement?.hashCode() ?: 0)
        result = result * 31 + (adSessionId?.hashCode() ?: 0)
        result = result * 31 + (adSlotData?.hashCode() ?: 0)
        result = result * 31 + artificialDelay.hashCode()
        result = result * 31 + artificialDelayDuration.hashCode()
        result = result * 31 + audioBitrate.hashCode()
        result = result * 31 + bufferSegmentDuration.hashCode()
        result = result * 31 + cdnName.hashCode()
        result = result * 31 + (clientGroupIds?.hashCode() ?: 0)
        result = result * 31 + (currentThroughput?.hashCode() ?: 0)
        result = result * 31 + (cpuPercentage?.hashCode() ?: 0)
        result = result * 31 + (freeMemory?.hashCode() ?: 0)
        result = result * 31 + hasSlugs.hashCode()
        result = result * 31 + (isLiveEdge?.hashCode() ?: 0)
        result = result * 31 + (liveLatencyAmount?.hashCode() ?: 0)
        result = result * 31 + localMedia.hashCode()
        result = result * 31 + (loopCount?.hashCode() ?: 0)
        result = result * 31 + maxAllowedVideoBitrate.hashCode()
        result = result * 31 + maxAttainedBitrate.hashCode()
        result = result * 31 + mediaBytesDownloaded.hashCode()
        result = result * 31 + mediaDownloadTotalCount.hashCode()
        result = result * 31 + mediaDownloadTotalTime.hashCode()
        result = result * 31 + mediaFetchSucceeded.hashCode()
        result = result * 31 + mediaTitle.hashCode()
        result = result * 31 + periodType.hashCode()
        result = result * 31 + playbackDuration.hashCode()
        result = result * 31 + (playbackMode?.hashCode() ?: 0)
        result = result * 31 + playbackState.hashCode()
        result = result * 31 + playheadPosition.hashCode()
        result = result * 31 + (playlistAudioChannels?.hashCode() ?: 0)
        result = result * 31 + (playlistAudioCodec?.hashCode() ?: 0)
        result = result * 31 + (playlistAudioLanguage?.hashCode() ?: 0)
        result = result * 31 + (playlistAudioName?.hashCode() ?: 0)
        result = result * 31 + (playlistAudioTrackType?.hashCode() ?: 0)
        result = result * 31 + (playlistSubtitleLanguage?.hashCode() ?: 0)
        result = result * 31 + (playlistSubtitleName?.hashCode() ?: 0)
        result = result * 31 + (playlistTimedTextTrackType?.hashCode() ?: 0)
        result = result * 31 + preloaded.hashCode()
        result = result * 31 + presentationType.hashCode()
        result = result * 31 + sampleType.hashCode()
        result = result * 31 + screenOrientation.hashCode()
        result = result * 31 + (seekableRangeEndProgramDateTime?.hashCode() ?: 0)
        result = result * 31 + (segmentPosition?.hashCode() ?: 0)
        result = result * 31 + (serverGroupIds?.hashCode() ?: 0)
        result = result * 31 + (subscriptionType?.hashCode() ?: 0)
        result = result * 31 + subtitleVisibility.hashCode()
        result = result * 31 + totalVst.hashCode()
        result = result * 31 + videoAverageBitrate.hashCode()
        result = result * 31 + videoBitrate.hashCode()
        result = result * 31 + videoStartTimestamp.hashCode()
        return result
    }

    // Lists every property in declaration order. The output includes identifiers such as
    // subscriptionId, the session ids and pageViewId, as well as the full qoe and contentKeys
    // maps. A new property has to be added here by hand as well.
    override fun toString(): String {
        return "HeartbeatEvent(actionInfoBlock=$actionInfoBlock, activitySessionId=$activitySessionId" +
            ", contentKeys=$contentKeys, cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex" +
            ", experimentKeys=$experimentKeys, experiments=$experiments, interactionId=$interactionId" +
            ", monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, pageViewId=$pageViewId" +
            ", partner=$partner, playbackSessionId=$playbackSessionId, productType=$productType" +
            ", programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, subscriptionId=$subscriptionId" +
            ", videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion" +
            ", viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent" +
            ", playbackLocation=$playbackLocation, adInsertionType=$adInsertionType" +
            ", adPlayheadPosition=$adPlayheadPosition, adPodData=$adPodData, adPodPlacement=$adPodPlacement" +
            ", adSessionId=$adSessionId, adSlotData=$adSlotData, artificialDelay=$artificialDelay" +
            ", artificialDelayDuration=$artificialDelayDuration, audioBitrate=$audioBitrate" +
            ", bufferSegmentDuration=$bufferSegmentDuration, cdnName=$cdnName, clientGroupIds=$clientGroupIds" +
            ", currentThroughput=$currentThroughput, cpuPercentage=$cpuPercentage, freeMemory=$freeMemory" +
            ", hasSlugs=$hasSlugs, isLiveEdge=$isLiveEdge, liveLatencyAmount=$liveLatencyAmount" +
            ", localMedia=$localMedia, loopCount=$loopCount, maxAllowedVideoBitrate=$maxAllowedVideoBitrate" +
            ", maxAttainedBitrate=$maxAttainedBitrate, mediaBytesDownloaded=$mediaBytesDownloaded" +
            ", mediaDownloadTotalCount=$mediaDownloadTotalCount, mediaDownloadTotalTime=$mediaDownloadTotalTime" +
            ", mediaFetchSucceeded=$mediaFetchSucceeded, mediaTitle=$mediaTitle, periodType=$periodType" +
            ", playbackDuration=$playbackDuration, playbackMode=$playbackMode, playbackState=$playbackState" +
            ", playheadPosition=$playheadPosition, playlistAudioChannels=$playlistAudioChannels" +
            ", playlistAudioCodec=$playlistAudioCodec, playlistAudioLanguage=$playlistAudioLanguage" +
            ", playlistAudioName=$playlistAudioName, playlistAudioTrackType=$playlistAudioTrackType" +
            ", playlistSubtitleLanguage=$playlistSubtitleLanguage, playlistSubtitleName=$playlistSubtitleName" +
            ", playlistTimedTextTrackType=$playlistTimedTextTrackType, preloaded=$preloaded" +
            ", presentationType=$presentationType, sampleType=$sampleType, screenOrientation=$screenOrientation" +
            ", seekableRangeEndProgramDateTime=$seekableRangeEndProgramDateTime" +
            ", segmentPosition=$segmentPosition, serverGroupIds=$serverGroupIds" +
            ", subscriptionType=$subscriptionType, subtitleVisibility=$subtitleVisibility, totalVst=$totalVst" +
            ", videoAverageBitrate=$videoAverageBitrate, videoBitrate=$videoBitrate" +
            ", videoStartTimestamp=$videoStartTimestamp)"
    }

    // Factory-side checks that do not need an instance.
    companion object {
        /**
         * Decides whether a heartbeat of the given sample type should be built from the current
         * session state. Callers check this before using the secondary constructor, because
         * nothing in construction refuses an idle responsive sample.
         */
        fun shouldCreate(heartbeatSampleType: HeartbeatSampleType, sessionState: PqoeSessionState): Boolean {
            // only send pings for playing responsive heartbeats
            return when (heartbeatSampleType) {
                // A responsive sample is worth sending only while playback is actually advancing.
                // It needs a positive playingDuration and a session that is not paused.
                // A zero duration, such as the first tick after a pause or seek, suppresses the
                // event, and so does a paused session with a nonzero duration. Every other sample
                // type is always created, whatever the session state.
                HeartbeatSampleType.responsive -> sessionState.playingDuration > 0 && !sessionState.isPaused
                else -> true
            }
        }
    }

}
