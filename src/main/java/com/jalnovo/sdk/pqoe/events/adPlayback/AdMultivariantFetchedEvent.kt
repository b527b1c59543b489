package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest

import unnamed.JsonClass

//@formatter:off
@JsonClass(generateAdapter = true)
data class AdMultivariantFetchedEvent(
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
    override var qoe: Map<String, Any?>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,

    // Player session details
    override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,

    // Ad details
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adStartupData: AdStartupData,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent{

    // secondary constructor with session state
    constructor(
        sessionState: PqoeSessionState,
        adPodPlacement: AdPodPlacement,
        networkType: NetworkType,
        adPodData: AdPodData,
        adSlotData: AdSlotData,
        adStartupData: AdStartupData,
        serverRequest: ServerRequest,
        monotonicTimestamp: Int
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adMultivariantFetched,
        adInsertionType = sessionState.adInsertionType,
        adPodPlacement = adPodPlacement,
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

        // Player session details
        playbackIntent = sessionState.context.playbackIntent,
        playbackLocation = sessionState.context.playbackLocation,

        // Ad details
        adPodData = adPodData,
        adSlotData = adSlotData,
        adStartupData = adStartupData,
        serverRequest = serverRequest

    )



}
