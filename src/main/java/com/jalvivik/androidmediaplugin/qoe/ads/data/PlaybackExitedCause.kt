package com.jalvivik.androidmediaplugin.qoe.ads.data

/**
 * Why an ad's playback ended: the QoE models' ended cause (the cause of their AdPlaybackEndedEvent),
 * under the name the ad data's callers use.
 */
typealias PlaybackExitedCause = com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
