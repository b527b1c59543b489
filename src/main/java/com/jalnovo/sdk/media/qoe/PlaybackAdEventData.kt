package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdStartupData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import unnamed.JsonClass

/**
 * An ad playback event: the parameters as its generated adapter names them. The data, QoS and QoE maps
 * have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackAdEventData(
    val adActivity: AdActivity,
    val adSessionId: String,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String,
    val serverRequest: ServerRequest?,
    val mediaSegmentType: MediaSegmentType?,
    val cause: PlaybackExitedCause?,
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adVideoData: AdVideoData?,
    val adAudioData: AdAudioData?,
    val adSubtitleData: AdSubtitleData?,
    val adStartupData: AdStartupData?,
    val adErrorData: AdErrorData?,
    val playbackSessionId: String,
    val productType: ProductType,
    val networkType: NetworkType,
    val monotonicTimestamp: Int,
    val contentKeys: Map<String, String>,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData
