package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import unnamed.JsonClass

/**
 * An interstitial event (started, ended, ...): the parameters in the order its generated adapter passes them.
 * The data, QoS and QoE maps have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class InterstitialEventData(
    val interstitialType: InterstitialType,
    val interstitialActivity: InterstitialActivity,
    val interstitialInsertionType: InterstitialInsertionType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialId: String?,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val errorData: AdErrorData?,
    val contentKeys: Map<String, String>,
    val interactionId: String,
    val monotonicTimestamp: Int,
    val networkType: NetworkType,
    val playbackSessionId: String,
    val productType: ProductType,
    val cause: InterstitialEndedCause?,
    val mediaFetchSucceeded: Boolean,
    val videoPlayerName: String?,
    val videoPlayerVersion: String?,
    val hasSlugs: Boolean,
    val subscriptionType: String,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData
