/*
 * Describes one playback-startup QoE message that records a DRM key fetch, carried as a data class
 * annotated to request a generated JSON adapter. The primary constructor takes every field
 * explicitly, while the secondary constructor builds the event from a PqoeSessionState plus the
 * measurements known only at the moment of the fetch. The shared fields satisfy BasePqoeEvent, and
 * the MessageData superclass receives a fixed event URN together with a schema reference.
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
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import unnamed.JsonClass

/**
 * Every property before the blank-line group overrides a BasePqoeEvent member; the last five
 * belong only to this event. The URN passed to MessageData names a generic playback startup event
 * at version one, so the startupActivity value is what marks a record as a DRM key fetch. drmKeyId
 * is the only one of the five that may be null, and serverRequest is required. Since this is a
 * data class, equality and copy cover all of these properties.
 */
@JsonClass(generateAdapter = true)
data class DrmKeyFetchedEvent(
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

    val drmKeyId: String?,
    val fetchLicenseDuration: Int,
    val fetchLicenseStartTime: Long,
    val playheadPosition: Long,
    val serverRequest: ServerRequest,
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent {
    // Reads sessionState and its context when the event is built, so later changes to the session
    // do not alter an existing instance. Two fields are fixed rather than taken from the caller:
    // periodType is always PeriodType.deprecated and startupActivity is always
    // StartupActivity.drmKeyFetched. The parameters availableCpuPercentage and availableMemoryMb
    // become cpuPercentage and freeMemory, and the player name and version are flattened out of
    // context.playerDetails. The CPU, memory and timestamp parameters are non-null Ints, so events
    // built this way never carry nulls in those nullable properties, whereas the primary
    // constructor can. For example, a caller passing 40 and 512 gets cpuPercentage 40 and
    // freeMemory 512. The remaining fields come from either the session state itself or its
    // context, depending on the property, so a maintainer changing the source of one must check
    // which of the two holds it.
    constructor(
        sessionState: PqoeSessionState,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        drmKeyId: String?,
        fetchLicenseDuration: Int,
        fetchLicenseStartTime: Long,
        playheadPosition: Long,
        serverRequest: ServerRequest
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
        startupActivity = StartupActivity.drmKeyFetched,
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

        drmKeyId = drmKeyId,
        fetchLicenseDuration = fetchLicenseDuration,
        fetchLicenseStartTime = fetchLicenseStartTime,
        playheadPosition = playheadPosition,
        serverRequest = serverRequest
    )
}
