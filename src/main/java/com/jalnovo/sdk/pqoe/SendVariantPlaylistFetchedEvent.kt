/*
 * Builds one of two variant-playlist-fetched events and passes it to sendPqoeEvent; which one
 * depends on whether the session state says playback has started.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.playback.PlaybackVariantFetchedEvent
import com.jalnovo.sdk.pqoe.events.startup.StartupVariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

internal suspend fun PqoeSessionManager.sendVariantPlaylistFetchedEvent(
    variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs,
) {
    // Before playback the startup event also carries available CPU percentage and memory;
    // afterwards only network type, timestamp and the args go with the session state.
    val data: MessageData = if (sessionState.hasPlaybackStarted) {
        PlaybackVariantFetchedEvent(
            sessionState,
            platformMetricsProvider.networkType(),
            timestampProvider.monotonicTimestamp(),
            variantPlaylistFetchedEventArgs
        )
    } else {
        StartupVariantFetchedEvent(
            sessionState,
            platformMetricsProvider.networkType(),
            timestampProvider.monotonicTimestamp(),
            platformMetricsProvider.availableCpuPercentage(),
            platformMetricsProvider.availableMemoryMb(),
            variantPlaylistFetchedEventArgs
        )
    }
    sendPqoeEvent(data)
}
