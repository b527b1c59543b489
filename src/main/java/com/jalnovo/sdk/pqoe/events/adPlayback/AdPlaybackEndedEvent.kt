/*
 * Describes the quality-of-experience record sent when an ad finishes playing, as a data class
 * that can be turned into JSON. Internal code builds it through the secondary constructor. That
 * constructor copies the shared session and context fields out of a PqoeSessionState and takes the
 * per-ad details as arguments. The primary constructor lists every field so the generated adapter
 * can read and write them all. The MessageData superclass gets a fixed event URN and schema
 * address, so every instance reports the same event type whatever its contents.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType

import unnamed.JsonClass

/**
 * The overridden properties meet the BasePqoeEvent contract. The six trailing properties hold what
 * is particular to the end of ad playback. Pod and slot data are required, while audio, error,
 * subtitle and video data may be null. The cause field records why playback ended.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackEndedEvent(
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
    val adErrorData: AdErrorData?,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val cause: PlaybackEndedCause
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://schemas.example/schema-registry-qoe/smithy/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent {
    // adActivity is fixed to adPlaybackEnded here, so callers cannot pick a different activity.
    // Some fields are read straight from sessionState: ad insertion type, ad session id, the slugs
    // flag, the media fetch result, subscription type, the program boundary block and the qoe map.
    // The rest come from sessionState.context, with player name and version taken from its
    // playerDetails. A null adSessionId or subscriptionType is replaced by a fixed default, so
    // those non-null fields are always set. monotonicTimestamp must be given here even though the
    // property is nullable, so events built this way always carry one.
    internal constructor(
        sessionState: PqoeSessionState,
        adPodPlacement: AdPodPlacement,
        networkType: NetworkType,
        adPodData: AdPodData,
        adSlotData: AdSlotData,
        monotonicTimestamp: Int,
        adAudioData: AdAudioData?,
        adErrorData: AdErrorData?,
        adSubtitleData: AdSubtitleData?,
        adVideoData: AdVideoData?,
        cause: PlaybackEndedCause
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adPlaybackEnded,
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
        playbackLocation = sessionState.context.playbackLocation,
        adAudioData = adAudioData,
        adErrorData = adErrorData,
        adPodData = adPodData,
        adSlotData = adSlotData,
        adSubtitleData = adSubtitleData,
        adVideoData = adVideoData,
        cause = cause
    )
}
