/*
 * Builds the telemetry event sent when ad playback starts. A secondary constructor copies most
 * fields from a PqoeSessionState and its context, fixes adActivity to adPlaybackStarted, and takes
 * the network type, timestamp and ad audio, subtitle, video, pod and slot data from the caller.
 * The resulting object is MessageData under one fixed event type and also a BasePqoeEvent, filling
 * every field marked override. The last five fields are specific to this event.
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
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import unnamed.JsonClass

/**
 * The primary constructor takes every field directly, which suits a generated JSON adapter or
 * callers that already hold each value. The MessageData superclass always receives the same event
 * URN and schema reference, so every instance reports one event type whatever its field values.
 * Being a data class, equality and copy cover all constructor fields, including the qoe map.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackStartedEvent(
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
    override val qoe: Map<String, Any>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    val adAudioData: AdAudioData?,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?
) : MessageData("urn:dss:event:client:playback:ad:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"),
    BasePqoeEvent {
    // Arguments pass to the primary constructor by position, and many neighbouring parameters are
    // Strings, so a reordering still compiles while mislabelling data. A null adSessionId becomes
    // a fixed all-zero UUID string and a null subscriptionType becomes an empty string, because
    // those fields are non-null. Player name and version come from context.playerDetails.
    // adInsertionType, hasSlugs, mediaFetchSucceeded, programBoundaryInfoBlock and qoe come from
    // sessionState itself, while the rest come from its context. This constructor's ad parameters
    // are ordered differently from the primary's, and callers follow this order.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        adAudioData: AdAudioData?,
        adSubtitleData: AdSubtitleData?,
        adVideoData: AdVideoData?,
        adPodPlacement: AdPodPlacement,
        adPodData: AdPodData,
        adSlotData: AdSlotData
    ) : this(
        sessionState.context.actionInfoBlock,
        AdActivity.adPlaybackStarted,
        sessionState.adInsertionType,
        adPodPlacement,
        sessionState.adSessionId ?: "00000000-0000-0000-0000-000000000000",
        sessionState.hasSlugs,
        sessionState.mediaFetchSucceeded,
        sessionState.subscriptionType ?: "",
        sessionState.context.activitySessionId,
        sessionState.context.contentKeys,
        sessionState.context.cpSessionId,
        sessionState.context.cpVideoIndex,
        sessionState.context.experimentKeys,
        sessionState.context.experiments,
        sessionState.context.interactionId,
        monotonicTimestamp,
        networkType,
        sessionState.context.pageViewId,
        sessionState.context.partner,
        sessionState.context.playbackSessionId,
        sessionState.context.productType,
        sessionState.programBoundaryInfoBlock,
        sessionState.qoe,
        sessionState.context.subscriptionId,
        sessionState.context.playerDetails.name,
        sessionState.context.playerDetails.version,
        sessionState.context.viewingEnvironment,
        sessionState.context.playbackIntent,
        sessionState.context.playbackLocation,
        adAudioData,
        adPodData,
        adSlotData,
        adSubtitleData,
        adVideoData
    )
}
