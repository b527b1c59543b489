/*
 * Models the ad-playback analytics event sent when an ad pod is requested. It is an immutable data
 * record whose fields come from the current playback session state, plus a few values supplied by
 * the caller. A generated JSON adapter serializes the record. The event type URN and schema URL
 * are passed to MessageData and are the same for every instance. Callers normally use the
 * secondary constructor, which fills all fields from PqoeSessionState and fixes the activity to
 * adPodRequested.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import unnamed.JsonClass

/**
 * Every property overrides a member declared on MessageData or BasePqoeEvent, so renaming one here
 * breaks that contract. Because this is a data class, equality, hashing and copy cover all 29
 * fields. The nullable fields, such as actionInfoBlock, interactionId and monotonicTimestamp, may
 * be serialized as absent or null values.
 */
@JsonClass(generateAdapter = true)
data class AdPodRequestedEvent(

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
    override val playbackLocation: String?
)
    : MessageData(
        "urn:dss:event:client:playback:ad:v1",
        "https://schemas.example/qoe/client/playback/v1/ad-playback.smithy"
    ),
    BasePqoeEvent
{


    // Builds the event from a session snapshot. Most fields come from sessionState.context.
    // adInsertionType, hasSlugs, mediaFetchSucceeded, programBoundaryInfoBlock and qoe come from
    // sessionState directly, and the player name and version come from context.playerDetails. A
    // null adSessionId becomes a fixed all-zero identifier, and a null subscriptionType becomes an
    // empty string, because both fields are non-null. This constructor always supplies a non-null
    // timestamp, even though the field allows null.
    constructor(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, adPodPlacement: AdPodPlacement) :
            this(
                actionInfoBlock = sessionState.context.actionInfoBlock,
                adActivity = AdActivity.adPodRequested,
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
                playbackIntent = sessionState.context.playbackIntent,
                playbackLocation = sessionState.context.playbackLocation
            )


}
