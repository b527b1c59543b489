/*
 * Builds the playback startup telemetry event for the moment a variant playlist has been fetched.
 * StartupVariantFetchedEvent carries the shared BasePqoeEvent fields plus fetch-specific ones: the
 * playlist's channels, frame rate, language, name and resolution, the server request, and the
 * fetch timing. The secondary constructor is the usual way to build one, combining a
 * PqoeSessionState, device readings and VariantPlaylistFetchedEventArgs into a single immutable
 * record. The MessageData superclass receives a fixed event type identifier and schema reference,
 * so every instance is tagged as the same startup event kind.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs
import unnamed.JsonClass

/**
 * The primary constructor lists every serialized property, and generateAdapter = true asks for a
 * JSON adapter built from those properties. The override properties satisfy BasePqoeEvent, while
 * the last nine belong only to this event. Nullable fields may be absent, but localMedia,
 * preloaded, the two bitrates, playheadPosition, serverRequest and the fetch duration and start
 * time are always required. As a data class, equality and copy cover all of these properties, so
 * copy can change one field, such as playheadPosition, without rebuilding the event from session
 * state.
 */
@JsonClass(generateAdapter = true)
data class StartupVariantFetchedEvent(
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
    val mediaSegmentType: MediaSegmentType,
    val playheadPosition: Long,
    val playlistChannels: String?,
    val playlistFrameRate: Double?,
    val playlistLanguage: String?,
    val playlistName: String?,
    val playlistResolution: String?,
    val serverRequest: ServerRequest,
    val variantFetchedDuration: Int,
    val variantFetchedStartTime: Long
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://schemas.example/qoe/playback/v1/playback-startup.smithy"
), BasePqoeEvent {
    // Fills the event from three sources. Context-wide identifiers come from sessionState.context:
    // subscription, page view, playback session, partner, player name and version, experiments,
    // intent and localMedia. Session-level measurements come from sessionState itself: CDN fields,
    // bitrates, qoe, group ids, hasSlugs and mediaFetchSucceeded. mediaSegmentType, serverRequest,
    // the playlist attributes, fetch duration and start time, and playheadPosition (through
    // playbackContext) come from the fetch arguments. startupActivity is always variantFetched and
    // periodType is always deprecated. availableCpuPercentage fills cpuPercentage and
    // availableMemoryMb fills freeMemory, so here these nullable fields, like monotonicTimestamp,
    // always receive non-null values.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs
    ) : this(
        startupActivity = StartupActivity.variantFetched,
        subscriptionId = sessionState.context.subscriptionId,
        pageViewId = sessionState.context.pageViewId,
        contentKeys = sessionState.context.contentKeys,
        activitySessionId = sessionState.context.activitySessionId,
        playbackLocation = sessionState.context.playbackLocation,
        mediaTitle = sessionState.context.mediaTitle,
        experimentKeys = sessionState.context.experimentKeys,
        monotonicTimestamp = monotonicTimestamp,
        periodType = PeriodType.deprecated,
        videoPlayerName = sessionState.context.playerDetails.name,
        videoPlayerVersion = sessionState.context.playerDetails.version,
        cpSessionId = sessionState.context.cpSessionId,
        networkType = networkType,
        mediaSegmentType = variantPlaylistFetchedEventArgs.mediaSegmentType,
        cpuPercentage = availableCpuPercentage,
        freeMemory = availableMemoryMb,
        playbackSessionId = sessionState.context.playbackSessionId,
        cpVideoIndex = sessionState.context.cpVideoIndex,
        partner = sessionState.context.partner,
        productType = sessionState.context.productType,
        viewingEnvironment = sessionState.context.viewingEnvironment,
        serverGroupIds = sessionState.serverGroupIds,
        clientGroupIds = sessionState.clientGroupIds,
        actionInfoBlock = sessionState.context.actionInfoBlock,
        programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        serverRequest = variantPlaylistFetchedEventArgs.serverRequest,
        qoe = sessionState.qoe,
        videoBitrate = sessionState.videoBitrate,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        hasSlugs = sessionState.hasSlugs,
        cdnName = sessionState.cdnName,
        cdnVendor = sessionState.cdnVendor,
        cdnWithOrigin = sessionState.cdnWithOrigin,
        interactionId = sessionState.context.interactionId,
        experiments = sessionState.context.experiments,
        playbackIntent = sessionState.context.playbackIntent,
        preloaded = sessionState.context.preloaded,
        playbackConfigVersions = sessionState.context.playbackConfigVersions,
        playheadPosition = variantPlaylistFetchedEventArgs.playbackContext.playheadPosition,
        variantFetchedDuration = variantPlaylistFetchedEventArgs.variantFetchedDuration,
        variantFetchedStartTime = variantPlaylistFetchedEventArgs.variantFetchedStartTime,
        playlistChannels = variantPlaylistFetchedEventArgs.playlistChannels,
        playlistFrameRate = variantPlaylistFetchedEventArgs.playlistFrameRate,
        playlistLanguage = variantPlaylistFetchedEventArgs.playlistLanguage,
        playlistName = variantPlaylistFetchedEventArgs.playlistName,
        playlistResolution = variantPlaylistFetchedEventArgs.playlistResolution,
        localMedia = sessionState.context.localMedia
    )
}
