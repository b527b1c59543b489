/*
 * Builds the record sent when the player finishes a seek. It flattens a snapshot of the
 * playback-quality session plus the seek's arguments into an immutable data class. The caller
 * passes the session state, the network type, a monotonic timestamp and
 * PlaybackSeekEndedEventArgs. Identity values come from the state's context, stream and bitrate
 * values from the state, and positions, latency and ad metadata from the args' playback context.
 * Past the shared fields it adds cause, player direction, distance, size and skip type, and unlike
 * the seek-started record it has no seekDirection field. Both superclass arguments are fixed
 * strings shared with the other playback events, so playbackActivity is what marks this one.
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
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.SkipType
import unnamed.JsonClass

/**
 * The playback event of activity `seekEnded`, written from its adapter (SeekEndedEventJsonAdapter: the fields in
 * its order and nullability) and from the session manager's piece that builds it: the session's
 * context and state, the network type and monotonic timestamp the manager reads, and the playback
 * context of the arguments.
 */
@JsonClass(generateAdapter = true)
data class SeekEndedEvent(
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
    override val qoe: Map<String, Any?>?,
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
    val cause: PlaybackSeekCause,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDistance: Long,
    val seekSize: Long?,
    val skipType: SkipType?
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-event.smithy"
), BasePqoeEvent {
    // Fixes periodType to deprecated and playbackActivity to seekEnded instead of reading them
    // from an input. seekSize is always null because the ended args hold no size, so of the two
    // seek records only the started one can carry a size. skipType passes straight through and is
    // null whenever the caller left the args' default. maxAllowedVideoBitrate is read from the
    // session state, whereas the resumed and started events take it from playback metrics.
    // maxAttainedBitrate is converted with toInt() to fit the Int field. The four adMetadata
    // fields become null together when the context lacks ad metadata, while adSessionId still
    // comes from the session.
    constructor(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, args: PlaybackSeekEndedEventArgs) : this(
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
        playbackIntent = sessionState.context.playbackIntent,
        playbackLocation = sessionState.context.playbackLocation,
        qoe = sessionState.qoe,
        subscriptionId = sessionState.context.subscriptionId,
        videoPlayerName = sessionState.context.playerDetails.name,
        videoPlayerVersion = sessionState.context.playerDetails.version,
        viewingEnvironment = sessionState.context.viewingEnvironment,
        adInsertionType = sessionState.adInsertionType,
        adPlayheadPosition = args.playbackContext.adMetadata?.adPlayheadPosition,
        adPodData = args.playbackContext.adMetadata?.adPodData,
        adPodPlacement = args.playbackContext.adMetadata?.adPodPlacement,
        adSessionId = sessionState.adSessionId,
        adSlotData = args.playbackContext.adMetadata?.adSlotData,
        audioBitrate = sessionState.audioBitrate,
        cdnName = sessionState.cdnName,
        clientGroupIds = sessionState.clientGroupIds,
        hasSlugs = sessionState.hasSlugs,
        liveLatencyAmount = args.playbackContext.liveLatencyAmount,
        localMedia = sessionState.context.localMedia,
        maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
        maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        periodType = PeriodType.deprecated,
        playbackActivity = PlaybackActivity.seekEnded,
        playheadPosition = args.playbackContext.playheadPosition,
        presentationType = sessionState.presentationType,
        streamUrl = sessionState.streamUrl,
        serverGroupIds = sessionState.serverGroupIds,
        segmentPosition = args.playbackContext.segmentPosition,
        subscriptionType = sessionState.subscriptionType,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
        preloaded = sessionState.context.preloaded,
        cause = args.cause,
        playerSeekDirection = args.playerSeekDirection,
        seekDistance = args.seekDistance,
        seekSize = null,
        skipType = args.skipType
    )
}
