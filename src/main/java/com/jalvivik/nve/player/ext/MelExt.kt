/*
 * Builds a placeholder ad playback ended event with a preroll placement, empty pod and slot data,
 * and an error exit cause.
 */
package com.jalvivik.nve.player.ext

import unnamed.AdBreakType as PodPosition
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent

/**
 * Each call builds a new instance, and the four null arguments are passed through as they are.
 */
fun emptyAdPlaybackEndedEvent() =
    AdPlaybackEndedEvent(
        AdPodPlacement(PodPosition.preroll, null),
        AdPodData(),
        AdSlotData(),
        null,
        null,
        null,
        PlaybackExitedCause.error,
        null
    )
