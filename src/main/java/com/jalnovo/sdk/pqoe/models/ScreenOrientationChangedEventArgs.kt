/*
 * Pairs current playback metrics with the newly reported screen orientation.
 */
package com.jalnovo.sdk.pqoe.models

data class ScreenOrientationChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val screenOrientation: ScreenOrientation
)
