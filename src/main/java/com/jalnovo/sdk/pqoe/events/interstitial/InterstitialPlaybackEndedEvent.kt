/*
 * Builds the event record sent when an interstitial's playback ends, merging session-wide context
 * from PqoeSessionState with the per-interstitial values in InterstitialPlaybackEndedEventArgs.
 * Callers normally use the secondary constructor. It reads the session state and its context,
 * fixes the activity to interstitialEnded, and forwards everything to the primary constructor. The
 * primary constructor's parameters are the serialized fields, with a JSON adapter requested
 * through the JsonClass annotation. The class also hands an event type identifier and a schema
 * reference string to MessageData, and satisfies BasePqoeEvent through its overridden properties.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType

import unnamed.JsonClass

/**
 * Every constructor property except cause and errorData overrides a BasePqoeEvent member; those
 * two carry the ending reason and any ad error, and errorData may be null. mediaFetchSucceeded
 * defaults to true, so a construction that omits it reports a successful fetch.
 */
@JsonClass(generateAdapter = true)
data class InterstitialPlaybackEndedEvent(
    override val actionInfoBlock: String?, override val hasSlugs: Boolean, override val interstitialActivity: InterstitialActivity,
    override val interstitialId: String?, override val interstitialInsertionType: InterstitialInsertionType,
    override val interstitialPlacement: InterstitialPlacement, override val interstitialPlannedLength: Int,
    override val interstitialPlayhead: Int, override val interstitialType: InterstitialType, override val mediaFetchSucceeded: Boolean = true,
    override val subscriptionType: String,
    override val activitySessionId: String?, override val contentKeys: Map<String, String>,
    override val cpSessionId: String, override val cpVideoIndex: Int,
    override val experimentKeys: List<String>, override val experiments: List<ExperimentsDetails>,
    override val interactionId: String?, override val monotonicTimestamp: Int?, override val networkType: NetworkType,
    override val pageViewId: String, override val partner: Partner, override val playbackSessionId: String,
    override val productType: ProductType, override val programBoundaryInfoBlock: String?,
    override val qoe: Map<String, Any?>?, override val subscriptionId: String,
    override val videoPlayerName: String, override val videoPlayerVersion: String,
    override val viewingEnvironment: String, override val playbackIntent: PlaybackIntent,
    override val playbackLocation: String?,
    val cause: PlaybackEndedCause, val errorData: AdErrorData?
): MessageData(
    "urn:dss:event:client:playback:interstitial:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playbackInterstitial.smithy"
), BasePqoeEvent {
    // The first ten arguments are positional and must stay in the primary constructor's order; the
    // rest are named. mediaFetchSucceeded is always passed as true here. subscriptionType and
    // viewingEnvironment fall back to an empty string when the session holds null, so the non-null
    // properties are always filled; for example, a session with no subscriptionType yields "". The
    // insertion type is converted from the session's adInsertionType. playerDetails is split into
    // name and version. monotonicTimestamp is a non-null Int here, so events built this way always
    // carry a timestamp even though the property allows null.
    constructor(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType, data: InterstitialPlaybackEndedEventArgs,
    ) : this(
        sessionState.context.actionInfoBlock,
        sessionState.hasSlugs,
        InterstitialActivity.interstitialEnded,
        data.interstitialId,
        InterstitialInsertionType.fromAdInsertionType(sessionState.adInsertionType),
        data.interstitialPlacement,
        data.interstitialPlannedLength,
        data.interstitialPlayhead,
        data.interstitialType,
        true,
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
        viewingEnvironment = sessionState.context.viewingEnvironment ?: "",
        playbackIntent = sessionState.context.playbackIntent,
        playbackLocation = sessionState.context.playbackLocation,
        cause = data.cause,
        errorData = data.errorData
    )
}
