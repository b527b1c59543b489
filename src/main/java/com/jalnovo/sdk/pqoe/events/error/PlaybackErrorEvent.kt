/*
 * Models one playback error report for the quality-of-experience event stream, carrying session,
 * media, player and bitrate details alongside the error itself. The data class holds every field;
 * the secondary constructor is the convenience path that assembles them from a PqoeSessionState
 * and a CommonPlaybackContext. Most properties override members required by BasePqoeEvent. The
 * superclass MessageData receives a fixed event-type URN and a schema reference, and the JsonClass
 * annotation asks for a generated adapter to serialize the properties.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import java.util.UUID
import unnamed.JsonClass

/**
 * The primary constructor takes every value explicitly and applies no defaults or checks, so
 * callers using it directly must supply each field themselves. The five properties without
 * override (audioBitrate, liveLatencyAmount, maxAllowedVideoBitrate, playheadPosition,
 * segmentPosition) belong to this event alone rather than to BasePqoeEvent. As a data class,
 * equals and hashCode compare all properties, including errorId, so two reports describing the
 * same failure are unequal when their ids differ. Several fields are nullable; the generated
 * adapter decides how nulls appear in the output.
 */
@JsonClass(generateAdapter = true)
public data class PlaybackErrorEvent(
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
    val audioBitrate: Long,
    override val cdnName: String,
    val liveLatencyAmount: Long?,
    val maxAllowedVideoBitrate: Long,
    override val periodType: PeriodType,
    val playheadPosition: Long,
    val segmentPosition: Long?,
    override val videoAverageBitrate: Long,
    override val videoBitrate: Long,
) : MessageData(
    "urn:dss:event:qoe:client:error:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/error/v1/error.smithy",
), BasePqoeEvent {

    // Builds an event by reading the session state and playback context at call time. Only
    // liveLatencyAmount, playheadPosition and segmentPosition come from playbackContext; every
    // other field comes from sessionState, its context, or the other arguments. Each call draws a
    // new random UUID for errorId, so constructing twice from identical inputs yields distinct,
    // unequal events. A null errorName falls back to QoePlaybackError.unknown, while a null
    // errorDetail or errorReason stays null in errorMessage or underlyingSdkError.
    // applicationContext is always player and periodType always PeriodType.deprecated on this
    // path. maxAttainedBitrate passes through toInt() to fit its Int field, and the non-null
    // monotonicTimestamp fills a nullable property.
    public constructor(
        sessionState: PqoeSessionState,
        playbackContext: CommonPlaybackContext,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        errorName: QoePlaybackError?,
        errorDetail: String?,
        isFatal: Boolean,
        errorLevel: ErrorLevel,
        errorReason: ErrorReason?,
        source: ErrorSource,
    ) : this(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adInsertionType = sessionState.adInsertionType,
        applicationContext = ApplicationContext.player,
        clientGroupIds = sessionState.clientGroupIds,
        dictionaryVersion = sessionState.context.dictionaryVersion,
        errorId = UUID.randomUUID().toString(),
        errorLevel = errorLevel,
        errorMessage = errorDetail,
        errorName = errorName ?: QoePlaybackError.unknown,
        hasSlugs = sessionState.hasSlugs,
        isFatal = isFatal,
        localMedia = sessionState.context.localMedia,
        maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        presentationType = sessionState.presentationType,
        serverGroupIds = sessionState.serverGroupIds,
        source = source,
        subscriptionType = sessionState.subscriptionType,
        underlyingSdkError = errorReason,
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
        audioBitrate = sessionState.audioBitrate,
        cdnName = sessionState.cdnName,
        liveLatencyAmount = playbackContext.liveLatencyAmount,
        maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
        periodType = PeriodType.deprecated,
        playheadPosition = playbackContext.playheadPosition,
        segmentPosition = playbackContext.segmentPosition,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
    )
}
