/*
 * Builds the playback startup event that records a finished multivariant playlist fetch. The
 * primary constructor takes every field directly. The secondary constructor fills the same fields
 * from three sources: the shared PqoeSessionState (mostly its context), the fetch-specific
 * MultivariantPlaylistFetchedEventArgs, and CPU, memory, network and timestamp readings passed in
 * by the caller. All values are read once, when the event is constructed.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ApplicationProtocol
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity

import unnamed.JsonClass

/**
 * The overridden properties satisfy BasePqoeEvent. The six properties at the end without override
 * are specific to the playlist fetch. Both constructors pass the same fixed startup event URN and
 * schema reference to MessageData, so every instance has the same event type. Nullable properties
 * may be left empty. Non-null ones such as cpSessionId, mediaTitle and contentKeys must always be
 * supplied.
 */
@JsonClass(generateAdapter = true)
data class MultivariantPlaylistFetchedEvent(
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
    override val qoe: Map<String, Any>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    override val preloaded: Boolean,
    val applicationProtocol: ApplicationProtocol,
    val multivariantFetchedDuration: Int,
    val multivariantFetchedStartTime: Long,
    val playlistLiveType: PlaylistLiveType,
    val playheadPosition: Long,
    val serverRequest: ServerRequest,
): MessageData("urn:dss:event:client:playback:startup:v1", "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"), BasePqoeEvent {
    // Most values are copied from sessionState.context. The CDN fields, bitrates, group ids,
    // hasSlugs, mediaFetchSucceeded, qoe and programBoundaryInfoBlock come from sessionState
    // itself. The player name and version come from context.playerDetails. periodType is always
    // PeriodType.deprecated, and startupActivity is always StartupActivity.masterFetched.
    // availableCpuPercentage fills cpuPercentage and availableMemoryMb fills freeMemory.
    // monotonicTimestamp is a non-null Int here, although the property allows null.
    constructor(
        sessionState: PqoeSessionState,
        multivariantPlaylistFetchedEventArgs: MultivariantPlaylistFetchedEventArgs,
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
        startupActivity = StartupActivity.masterFetched,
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
        applicationProtocol =
        if (multivariantPlaylistFetchedEventArgs.serverRequest.host.startsWith(
                "https"
            )
        ) {
            // The https value is chosen only when the serverRequest host string begins with the
            // five letters "https". The check is a case-sensitive prefix test on the host text
            // itself, and no separate scheme field is consulted.
            ApplicationProtocol.https
        } else {
            // Any other host yields http. This covers a host starting with "http:", a bare host
            // with no scheme, and an uppercase "HTTPS", because startsWith compares
            // case-sensitively by default.
            ApplicationProtocol.http
        },
        multivariantFetchedDuration = multivariantPlaylistFetchedEventArgs.multivariantFetchedDuration,
        multivariantFetchedStartTime = multivariantPlaylistFetchedEventArgs.multivariantFetchedStartTime,
        playlistLiveType = multivariantPlaylistFetchedEventArgs.playlistLiveType,
        playheadPosition = multivariantPlaylistFetchedEventArgs.playheadPosition,
        serverRequest = multivariantPlaylistFetchedEventArgs.serverRequest
    )
}
