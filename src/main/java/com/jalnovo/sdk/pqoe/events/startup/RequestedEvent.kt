/*
 * Defines the playback startup event recorded when playback is requested, as a data class that a
 * generated adapter turns into JSON. The class fills the BasePqoeEvent properties and adds two
 * startup-only values. It also passes a fixed schema URN and schema location to MessageData, so
 * every instance reports the same schema. A secondary constructor builds the event from a
 * PqoeSessionState together with device readings taken at the moment of the request. Callers can
 * also use the primary constructor directly to set every field.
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
import com.jalnovo.sdk.pqoe.models.StartupActivity

import unnamed.JsonClass

/**
 * Only mediaPreBuffer and requestedStartTime are not overrides, so they are the only fields
 * outside the BasePqoeEvent contract. Nullable fields may hold null. Non-null fields must always
 * be supplied, whichever constructor is used. Because this is a data class, equality and copy()
 * cover all primary-constructor fields. The two MessageData arguments are constants, so copy()
 * cannot change the schema.
 */
@JsonClass(generateAdapter = true)
data class RequestedEvent(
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
    val mediaPreBuffer: Boolean,
    val requestedStartTime: Long
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent {
    // Reads most values from sessionState.context, and session-level values such as the CDN
    // fields, bitrates, qoe and group ids from sessionState itself. Three values are fixed by this
    // constructor: periodType is always PeriodType.deprecated, playbackConfigVersions is always
    // empty, and startupActivity is always requested. The caller supplies the timestamp, the
    // network type and the resource readings. availableCpuPercentage becomes cpuPercentage and
    // availableMemoryMb becomes freeMemory. Both values pass through without any scaling, so 40
    // and 512 arrive as 40 and 512. requestedStartTime comes from
    // sessionState.videoStartTimestamp. The player name and version come from
    // context.playerDetails. The stored field values are whatever sessionState returns during this
    // call, so reassigning those properties later does not change this event.
    constructor(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        availableCpuPercentage: Int,
        availableMemoryMb: Int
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
        playbackConfigVersions = emptyList(),
        serverGroupIds = sessionState.serverGroupIds,
        startupActivity = StartupActivity.requested,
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
        mediaPreBuffer = sessionState.context.mediaPreBuffer,
        requestedStartTime = sessionState.videoStartTimestamp
    )
}
