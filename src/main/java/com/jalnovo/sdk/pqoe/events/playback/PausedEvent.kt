/*
 * Describes the playback event sent when playback pauses: the fields shared with
 * BitrateChangedEvent and EndedEvent, plus only the cause of the pause. It hands MessageData the
 * same event type and schema reference as those two. Unlike EndedEvent it carries no CDN trails,
 * fallback flag or error, and cdnVendor and cdnWithOrigin read as the interface's null.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import unnamed.JsonClass

/**
 * The playback event of activity `paused`, written from its adapter (PausedEventJsonAdapter: the fields in
 * its order and nullability) and from the session manager's piece that builds it: the session's
 * context and state, the network type and monotonic timestamp the manager reads, and the playback
 * context of the arguments.
 */
@JsonClass(generateAdapter = true)
data class PausedEvent(
    override val actionInfoBlock: String?,
    override val activitySessionId: String?,
    override val contentKeys: Map<String, String>,
    override val cpSessionId: String,
    override val cpVideoIndex: Int,
    override val experimentKeys: List<String>,
    override val experiments: List<ExperimentsDetails>,
    override val interactionId: String?,
    override val monotonicTimestamp: Int?,
    override val networkType: NetworkType,
    override val pageViewId: String,
    override val partner: Partner,
    override val playbackSessionId: String,
    override val productType: ProductType,
    override val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    override val qoe: Map<String, Any>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val adInsertionType: AdInsertionType,
    val adPlayheadPosition: Int?,
    val adPodData: AdPodData?,
    override val adPodPlacement: AdPodPlacement?,
    override val adSessionId: String?,
    val adSlotData: AdSlotData?,
    val audioBitrate: Long,
    override val cdnName: String,
    override val clientGroupIds: String?,
    override val hasSlugs: Boolean,
    val liveLatencyAmount: Long?,
    override val localMedia: Boolean,
    val maxAllowedVideoBitrate: Long,
    override val maxAttainedBitrate: Int,
    override val mediaFetchSucceeded: Boolean,
    override val mediaTitle: String,
    override val periodType: PeriodType,
    val playbackActivity: PlaybackActivity,
    val playheadPosition: Long,
    override val presentationType: PresentationType,
    val streamUrl: String,
    override val serverGroupIds: String?,
    val segmentPosition: Long?,
    override val subscriptionType: String?,
    override val videoAverageBitrate: Long,
    override val videoBitrate: Long,
    override val preloaded: Boolean,
    val cause: PlaybackPausedCause
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-event.smithy"
), BasePqoeEvent {
    // Reads positions, live latency, maxAllowedVideoBitrate and ad data from args.playbackMetrics,
    // and every other field from currentSessionState and its context, as the other two
    // constructors do. It then copies args.cause unchanged. playbackActivity is fixed to paused
    // and periodType to deprecated, whatever the state holds. The state is only read, not changed,
    // and nothing here consults its isPaused flag. maxAttainedBitrate is narrowed with toInt, so
    // 3000000L becomes 3000000.
    constructor(currentSessionState: PqoeSessionState, currentNetworkType: NetworkType, timestamp: Int, args: PlaybackPausedEventArgs) : this(
        actionInfoBlock = currentSessionState.context.actionInfoBlock,
        activitySessionId = currentSessionState.context.activitySessionId,
        contentKeys = currentSessionState.context.contentKeys,
        cpSessionId = currentSessionState.context.cpSessionId,
        cpVideoIndex = currentSessionState.context.cpVideoIndex,
        experimentKeys = currentSessionState.context.experimentKeys,
        experiments = currentSessionState.context.experiments,
        interactionId = currentSessionState.context.interactionId,
        monotonicTimestamp = timestamp,
        networkType = currentNetworkType,
        pageViewId = currentSessionState.context.pageViewId,
        partner = currentSessionState.context.partner,
        playbackSessionId = currentSessionState.context.playbackSessionId,
        productType = currentSessionState.context.productType,
        programBoundaryInfoBlock = currentSessionState.programBoundaryInfoBlock,
        playbackIntent = currentSessionState.context.playbackIntent,
        playbackLocation = currentSessionState.context.playbackLocation,
        qoe = currentSessionState.qoe,
        subscriptionId = currentSessionState.context.subscriptionId,
        videoPlayerName = currentSessionState.context.playerDetails.name,
        videoPlayerVersion = currentSessionState.context.playerDetails.version,
        viewingEnvironment = currentSessionState.context.viewingEnvironment,
        adInsertionType = currentSessionState.adInsertionType,
        adPlayheadPosition = args.playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition,
        adPodData = args.playbackMetrics.playbackContext.adMetadata?.adPodData,
        adPodPlacement = args.playbackMetrics.playbackContext.adMetadata?.adPodPlacement,
        adSessionId = currentSessionState.adSessionId,
        adSlotData = args.playbackMetrics.playbackContext.adMetadata?.adSlotData,
        audioBitrate = currentSessionState.audioBitrate,
        cdnName = currentSessionState.cdnName,
        clientGroupIds = currentSessionState.clientGroupIds,
        hasSlugs = currentSessionState.hasSlugs,
        liveLatencyAmount = args.playbackMetrics.playbackContext.liveLatencyAmount,
        localMedia = currentSessionState.context.localMedia,
        maxAllowedVideoBitrate = args.playbackMetrics.maxAllowedVideoBitrate,
        maxAttainedBitrate = currentSessionState.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = currentSessionState.mediaFetchSucceeded,
        mediaTitle = currentSessionState.context.mediaTitle,
        periodType = PeriodType.deprecated,
        playbackActivity = PlaybackActivity.paused,
        playheadPosition = args.playbackMetrics.playbackContext.playheadPosition,
        presentationType = currentSessionState.presentationType,
        streamUrl = currentSessionState.streamUrl,
        serverGroupIds = currentSessionState.serverGroupIds,
        segmentPosition = args.playbackMetrics.playbackContext.segmentPosition,
        subscriptionType = currentSessionState.subscriptionType,
        videoAverageBitrate = currentSessionState.videoAverageBitrate,
        videoBitrate = currentSessionState.videoBitrate,
        preloaded = currentSessionState.context.preloaded,
        cause = args.cause
    )
}
