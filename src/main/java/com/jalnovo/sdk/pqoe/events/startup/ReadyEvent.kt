/*
 * Defines the startup-ready playback event: a message payload that passes a fixed event URN and a
 * schema reference to MessageData, and carries the BasePqoeEvent properties plus five startup
 * timing fields. Callers normally build it through the secondary constructor. That constructor
 * gathers session-wide values from a PqoeSessionState and its context, timing values from
 * ReadyEventArgs, and device and network readings passed in directly. Two values are fixed rather
 * than read: startupActivity is always ready and periodType is always deprecated.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.StartupActivity
import unnamed.JsonClass

/**
 * The generated adapter reads and writes the primary constructor's parameters, so every serialized
 * property must appear here. Only the last five (bufferSegmentDuration through totalVst) are not
 * overrides. A new event-specific field therefore needs a parameter here and a matching argument
 * in the secondary constructor, or that constructor stops compiling.
 */
@JsonClass(generateAdapter = true)
data class ReadyEvent(
    override val actionInfoBlock: String?,
    override val cdnName: String?,
    override val cdnVendor: String?,
    override val cdnWithOrigin: String?,
    override val clientGroupIds: String?,
    override val cpuPercentage: Int?,
    override val freeMemory: Int?,
    override val hasSlugs: Boolean?,
    override val localMedia: Boolean,
    override val mediaFetchSucceeded: Boolean?,
    override val mediaTitle: String,
    override val periodType: PeriodType?,
    override val playbackConfigVersions: List<PlaybackConfigVersion>,
    override val serverGroupIds: String?,
    override val startupActivity: StartupActivity,
    override val videoAverageBitrate: Long,
    override val videoBitrate: Long,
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
    override val qoe: Map<String, Any?>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    override val preloaded: Boolean,
    val bufferSegmentDuration: Long,
    val playheadPosition: Long,
    val readyPlayerDuration: Int,
    val readyPlayerStartTime: Long,
    val totalVst: Long,
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
),
    BasePqoeEvent {
    // Builds the event from live session data. Most values come from sessionState.context, while
    // the CDN fields, group ids, hasSlugs, mediaFetchSucceeded, bitrates, qoe,
    // programBoundaryInfoBlock and totalVst come from sessionState itself. availableCpuPercentage
    // and availableMemoryMb are stored as cpuPercentage and freeMemory. monotonicTimestamp is
    // non-null here although the property allows null. A null readyEventArgs.bufferSegmentDuration
    // becomes 0L, so a missing value and a measured zero both serialize as bufferSegmentDuration =
    // 0. The other three ReadyEventArgs values are passed through unchanged.
    constructor(
        sessionState: PqoeSessionState,
        readyEventArgs: ReadyEventArgs,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        networkType: NetworkType,
        monotonicTimestamp: Int
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        cdnName = sessionState.cdnName,
        cdnVendor = sessionState.cdnVendor,
        cdnWithOrigin = sessionState.cdnWithOrigin,
        clientGroupIds = sessionState.clientGroupIds,
        cpuPercentage = availableCpuPercentage,
        freeMemory = availableMemoryMb,
        hasSlugs = sessionState.hasSlugs,
        localMedia = sessionState.context.localMedia,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        periodType = PeriodType.deprecated,
        playbackConfigVersions = sessionState.context.playbackConfigVersions,
        serverGroupIds = sessionState.serverGroupIds,
        startupActivity = StartupActivity.ready,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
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
        preloaded = sessionState.context.preloaded,
        bufferSegmentDuration = readyEventArgs.bufferSegmentDuration ?: 0L,
        playheadPosition = readyEventArgs.playheadPosition,
        readyPlayerDuration = readyEventArgs.readyPlayerDuration,
        readyPlayerStartTime = readyEventArgs.readyPlayerStartTime,
        totalVst = sessionState.totalVst
    )
}
