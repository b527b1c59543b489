/*
 * Defines the record sent when an ad pod has been fetched. It joins the per-ad fields and the
 * shared playback-session fields that BasePqoeEvent requires with three ad-only payloads: pod
 * data, startup data and the server request. @JsonClass(generateAdapter = true) asks for a
 * generated JSON adapter. The MessageData superclass gets a fixed event URN and schema reference,
 * so every instance carries the same message type. The primary constructor takes each field
 * directly, while the secondary constructor reads most values from a PqoeSessionState so callers
 * pass only what changes per fetch.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import unnamed.JsonClass

//#### AdPodFetchedEvent
//
//Captures essential information when an AD_POD_FETCHED request is made.

@JsonClass(generateAdapter = true)
data class AdPodFetchedEvent(
    // pQoE -- FK
    override val actionInfoBlock: String? = null,

    override val adActivity: AdActivity,

    override val adInsertionType: AdInsertionType,

    override val adPodPlacement: AdPodPlacement,

    override val adSessionId: String,

    override val hasSlugs: Boolean,

    override val mediaFetchSucceeded: Boolean,

    override val subscriptionType: String,

    // pQoE
    override val activitySessionId: String?,

    override val contentKeys: Map<String, String>,

    override val cpSessionId: String,

    override val cpVideoIndex: Int,

    override val experimentKeys: List<String>,

    override val experiments: List<ExperimentsDetails>,

    override val interactionId: String? = null,

    override val monotonicTimestamp: Int?,

    override val networkType: NetworkType,

    override val pageViewId: String,

    override val partner: Partner,

    override val playbackSessionId: String,

    override val productType: ProductType,

    override val programBoundaryInfoBlock: String?,

    override val qoe: Map<String, Any>? = null,

    override val subscriptionId: String,

    override val videoPlayerName: String,

    override val videoPlayerVersion: String,

    override val viewingEnvironment: String?,

    override val playbackIntent: PlaybackIntent,

    override val playbackLocation: String?,

    // Non-pQoE
    val adPodData: AdPodData,

    val adStartupData: AdStartupData,

    val serverRequest: ServerRequest

) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent {

    // Builds the event from the current session state. Most fields are copied from
    // sessionState.context, player name and version come from context.playerDetails, and the
    // ad-session fields come from sessionState itself. The caller passes only the network type,
    // timestamp, placement and the three payloads. adActivity is always set to adPodFetched,
    // whatever the state holds. monotonicTimestamp is a non-null Int here, although the property
    // allows null. A missing adSessionId becomes a constant id and a missing subscriptionType
    // becomes an empty string, so both non-null fields are always filled. Fields with
    // primary-constructor defaults, such as actionInfoBlock, interactionId and qoe, are taken from
    // state rather than left at null.
    constructor(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        adStartupData: AdStartupData,
        adPodPlacement: AdPodPlacement,
        adPodData: AdPodData,
        serverRequest: ServerRequest
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adPodFetched,
        adInsertionType = sessionState.adInsertionType,
        adPodPlacement = adPodPlacement,
        // nil UUID when no ad session is active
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
        adPodData = adPodData,
        adStartupData = adStartupData,
        serverRequest = serverRequest
    )
}
