/*
 * Holds what is recorded when ad playback ends: pod placement, pod and slot data, optional video,
 * audio and subtitle details, the exit cause, optional error data and an optional insertion type
 * override.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonClass

/**
 * Marked for a Moshi adapter; AdPlaybackEndedEventJsonAdapter treats the four non-null properties
 * as required keys and the five nullable ones as optional.
 */
@JsonClass(generateAdapter = true)
public data class AdPlaybackEndedEvent(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adVideoData: AdVideoData?,
    val adAudioData: AdAudioData?,
    val adSubtitleData: AdSubtitleData?,
    val cause: PlaybackExitedCause,
    val adErrorData: AdErrorData?,
    val adInsertionTypeOverride: AdInsertionType? = null,
)
