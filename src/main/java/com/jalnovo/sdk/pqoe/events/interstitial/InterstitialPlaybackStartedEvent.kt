/*
 * Builds the telemetry event reported when an interstitial starts playing, as one flat,
 * serializable record. The record merges two sources: per-interstitial details from an
 * InterstitialPlaybackStartedEventArgs, and session-wide context held in a PqoeSessionState, plus
 * a caller-supplied timestamp and network type. Callers normally use the secondary constructor,
 * which does the mapping. The result is a MessageData tagged with a fixed event URN and schema
 * reference, and it also exposes its fields through the BasePqoeEvent interface.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType

import unnamed.JsonClass

/**
 * The annotation asks for a generated JSON adapter, so each constructor property becomes a
 * serialized field of the event. Every instance carries the same URN and schema reference passed
 * to MessageData, whichever values it holds. The first group of properties describes the
 * interstitial itself, and the second group is the playback and session context shared with other
 * events. mediaFetchSucceeded defaults to true, so it is only false when a caller passes false to
 * the primary constructor explicitly.
 */
@JsonClass(generateAdapter = true)
data class InterstitialPlaybackStartedEvent(
    override val actionInfoBlock: String?,
    override val hasSlugs: Boolean,
    override val interstitialActivity: InterstitialActivity,
    override val interstitialId: String?,
    override val interstitialInsertionType: InterstitialInsertionType,
    override val interstitialPlacement: InterstitialPlacement,
    override val interstitialPlannedLength: Int,
    override val interstitialPlayhead: Int,
    override val interstitialType: InterstitialType,
    override val mediaFetchSucceeded: Boolean = true,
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
) : BasePqoeEvent, MessageData(
    urn = "urn:dss:event:client:playback:interstitial:v1",
    schemaUrl = "https://code.schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playbackInterstitial.smithy"
) {

    // Fills every property from the session state and the event args, except the timestamp and
    // network type, which come from the caller. interstitialActivity is always
    // interstitialStarted. The insertion type is converted from the session's ad insertion type
    // with fromAdInsertionType. A null session subscriptionType becomes an empty string, because
    // the property does not accept null. mediaFetchSucceeded is not passed, so it keeps its
    // default of true. The timestamp parameter is non-null here even though the property allows
    // null.
    constructor(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        interstitialPlaybackStartedEventArgs: InterstitialPlaybackStartedEventArgs
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        hasSlugs = sessionState.hasSlugs,
        interstitialActivity = InterstitialActivity.interstitialStarted,
        interstitialId = interstitialPlaybackStartedEventArgs.interstitialId,
        interstitialInsertionType = InterstitialInsertionType.fromAdInsertionType(sessionState.adInsertionType),
        interstitialPlacement = interstitialPlaybackStartedEventArgs.interstitialPlacement,
        interstitialPlannedLength = interstitialPlaybackStartedEventArgs.interstitialPlannedLength,
        interstitialPlayhead = interstitialPlaybackStartedEventArgs.interstitialPlayhead,
        interstitialType = interstitialPlaybackStartedEventArgs.interstitialType,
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
