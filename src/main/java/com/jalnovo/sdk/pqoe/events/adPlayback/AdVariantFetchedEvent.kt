/*
 * Models the ad-playback quality-of-experience event recorded when an ad variant has been fetched,
 * as a record that Moshi can serialize. The secondary constructor merges three sources. The shared
 * PqoeSessionState supplies the context identifiers, player details, experiments and ad session
 * flags. AdVariantFetchedEventArgs supplies the pod placement, the pod and slot data, the
 * per-track data, the segment type and the server request. The caller supplies the network type,
 * the timestamp and the startup data. Properties marked override fulfil the BasePqoeEvent
 * contract, and the rest carry data specific to this event.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the JSON adapter from the primary constructor parameters, so each one
 * becomes a serialized field. Audio, subtitle and video data are nullable and may be absent for a
 * variant, while pod, slot, startup data, segment type and server request must always be present.
 * The MessageData superclass call attaches a fixed event identifier and schema reference to every
 * instance.
 */
@JsonClass(generateAdapter = true)
data class AdVariantFetchedEvent(
    override val actionInfoBlock: String?,
    override val adActivity: AdActivity,
    override val adInsertionType: AdInsertionType,
    override val adPodPlacement: AdPodPlacement,
    override val adSessionId: String,
    override val hasSlugs: Boolean,
    override val mediaFetchSucceeded: Boolean,
    override val subscriptionType: String,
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
    val adAudioData: AdAudioData?,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adStartupData: AdStartupData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val mediaSegmentType: MediaSegmentType,
    val serverRequest: ServerRequest,
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
),
    BasePqoeEvent {

    // Reads the session state once, at construction, so the event keeps the values current at that
    // moment and later state changes do not alter it. adActivity is always set to adVariantFetched
    // here, whatever the arguments. monotonicTimestamp is required as a non-null Int even though
    // the property itself allows null, so events built this way always carry a timestamp. When the
    // session has no ad session id, a constant UUID string is used instead, and a missing
    // subscriptionType becomes an empty string, which keeps both non-null fields populated. Player
    // name and version come from context.playerDetails, and programBoundaryInfoBlock and qoe come
    // from the session state itself rather than its context.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        adVariantFetchedEventArgs: AdVariantFetchedEventArgs,
        adStartupData: AdStartupData,
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adVariantFetched,
        adInsertionType = sessionState.adInsertionType,
        adPodPlacement = adVariantFetchedEventArgs.adPodPlacement,
        adSessionId = sessionState.adSessionId ?: "00000000-0000-0000-0000-000000000000",
        hasSlugs = sessionState.hasSlugs,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        subscriptionType = sessionState.subscriptionType ?: "",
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
        adAudioData = adVariantFetchedEventArgs.adAudioData,
        adPodData = adVariantFetchedEventArgs.adPodData,
        adSlotData = adVariantFetchedEventArgs.adSlotData,
        adStartupData = adStartupData,
        adSubtitleData = adVariantFetchedEventArgs.adSubtitleData,
        adVideoData = adVariantFetchedEventArgs.adVideoData,
        mediaSegmentType = adVariantFetchedEventArgs.mediaSegmentType,
        serverRequest = adVariantFetchedEventArgs.serverRequest
    )
}
