package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.service.ErrorReason
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import unnamed.JsonClass

/**
 * A QoE error event (player, ad, account, login or onboarding context): the parameters in the order its
 * generated adapter builds it. The data, QoS and QoE maps have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ErrorEventData(
    val applicationContext: ApplicationContext,
    val productType: ProductType?,
    val isFatal: Boolean,
    val source: ErrorSource,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorName: QoePlaybackError,
    val playbackSessionId: String?,
    val playheadPosition: Long?,
    val videoBitrate: Long?,
    val videoAverageBitrate: Long?,
    val audioBitrate: Long?,
    val maxAllowedVideoBitrate: Long?,
    val segmentPosition: Long?,
    val cdnName: String?,
    val periodType: PeriodType?,
    val presentationType: PresentationType?,
    val networkType: NetworkType?,
    val liveLatencyAmount: Long?,
    val errorLocalizationKey: String?,
    val dictionaryVersion: String?,
    val underlyingSdkError: ErrorReason?,
    val errorMessage: String?,
    val contentKeys: Map<String, String>?,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val adInsertionType: AdInsertionType?,
    val hasSlugs: Boolean?,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val monotonicTimestamp: Int?,
    val videoPlayerName: String?,
    val videoPlayerVersion: String?,
    val localMedia: Boolean?,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val maxAttainedBitrate: Int?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData
