/*
 * Builds one QoE client error event for failures during ad playback. The data class carries the
 * flattened fields that BasePqoeEvent requires, plus ad pod, placement, slot and ad session
 * details. It passes a fixed event identifier and schema reference to MessageData, so every
 * instance is labelled as the same error event type. The secondary constructor is the assembly
 * path. It pulls most values from PqoeSessionState and its context, takes error specifics from the
 * caller, and reads ad details from CommonPlaybackContext, filling defaults when those are absent.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

import java.util.UUID

import unnamed.JsonClass

/**
 * Every property overrides a BasePqoeEvent member except adPodData and adSlotData, which exist
 * only on this ad event. Nullable properties may be null when the primary constructor is called
 * directly, but the secondary constructor always supplies a non-null monotonicTimestamp and
 * errorName. Because this is a data class, equality and copy cover all listed properties,
 * including the randomly generated errorId.
 */
@JsonClass(generateAdapter = true)
public data class AdErrorEvent(
    override val actionInfoBlock: String?,
    override val adInsertionType: AdInsertionType,
    override val applicationContext: ApplicationContext,
    override val clientGroupIds: String?,
    override val dictionaryVersion: String?,
    override val errorId: String,
    override val errorLevel: ErrorLevel,
    override val errorMessage: String?,
    override val errorName: QoePlaybackError,
    override val hasSlugs: Boolean,
    override val isFatal: Boolean,
    override val localMedia: Boolean,
    override val maxAttainedBitrate: Int,
    override val mediaFetchSucceeded: Boolean,
    override val mediaTitle: String,
    override val presentationType: PresentationType,
    override val serverGroupIds: String?,
    override val source: ErrorSource,
    override val subscriptionType: String?,
    override val underlyingSdkError: ErrorReason?,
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
    val adPodData: AdPodData,
    override val adPodPlacement: AdPodPlacement,
    override val adSessionId: String,
    val adSlotData: AdSlotData) : MessageData("urn:dss:event:qoe:client:error:v1", "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/error/v1/error.smithy"), BasePqoeEvent {

    // Several caller arguments are renamed on the way in: errorDetail becomes errorMessage,
    // errorReason becomes underlyingSdkError, and errorSource becomes source. A null errorName is
    // recorded as QoePlaybackError.unknown. applicationContext is always ApplicationContext.ad.
    // errorId is a fresh random UUID per call, so two events built from identical inputs are never
    // equal. Most fields come from session.context, while adInsertionType, clientGroupIds,
    // hasSlugs, bitrate, presentationType, serverGroupIds, subscriptionType,
    // programBoundaryInfoBlock, qoe and adSessionId are read from session directly. Each ad
    // fallback is applied independently. For example, an event whose playback context has ad
    // metadata but whose session lacks adSessionId still gets real pod and slot data with the
    // default session id.
    constructor(
        session: PqoeSessionState,
        errorName: QoePlaybackError?,
        errorDetail: String?,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        isFatal: Boolean,
        errorLevel: ErrorLevel,
        errorReason: ErrorReason?,
        errorSource: ErrorSource,
        playbackContext: CommonPlaybackContext
    ): this(
        actionInfoBlock = session.context.actionInfoBlock,
        adInsertionType = session.adInsertionType,
        applicationContext = ApplicationContext.ad,
        clientGroupIds = session.clientGroupIds,
        dictionaryVersion = session.context.dictionaryVersion,
        errorId = UUID.randomUUID().toString(),
        errorLevel = errorLevel,
        errorMessage = errorDetail,
        errorName = errorName ?: QoePlaybackError.unknown,
        hasSlugs = session.hasSlugs,
        isFatal = isFatal,
        localMedia = session.context.localMedia,
        maxAttainedBitrate = session.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = session.mediaFetchSucceeded,
        mediaTitle = session.context.mediaTitle,
        presentationType = session.presentationType,
        serverGroupIds = session.serverGroupIds,
        source = errorSource,
        subscriptionType = session.subscriptionType,
        underlyingSdkError = errorReason,
        activitySessionId = session.context.activitySessionId,
        contentKeys = session.context.contentKeys,
        cpSessionId = session.context.cpSessionId,
        cpVideoIndex = session.context.cpVideoIndex,
        experimentKeys = session.context.experimentKeys,
        experiments = session.context.experiments,
        interactionId = session.context.interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType,
        pageViewId = session.context.pageViewId,
        partner = session.context.partner,
        playbackSessionId = session.context.playbackSessionId,
        productType = session.context.productType,
        programBoundaryInfoBlock = session.programBoundaryInfoBlock,
        qoe = session.qoe,
        subscriptionId = session.context.subscriptionId,
        videoPlayerName = session.context.playerDetails.name,
        videoPlayerVersion = session.context.playerDetails.version,
        viewingEnvironment = session.context.viewingEnvironment,
        playbackIntent = session.context.playbackIntent,
        playbackLocation = session.context.playbackLocation,
        preloaded = session.context.preloaded,
        // Missing ad metadata falls back to empty pod/slot data and a nil UUID
        adPodData = playbackContext.adMetadata?.adPodData ?: AdPodData(0, 0),
        adPodPlacement = playbackContext.adMetadata?.adPodPlacement ?: AdPodPlacement(null, PodPosition.preroll),
        adSessionId = session.adSessionId ?: "00000000-0000-0000-0000-000000000000",
        adSlotData = playbackContext.adMetadata?.adSlotData ?: AdSlotData("00000000-0000-0000-0000-000000000000", 0, 0)
    )
}
