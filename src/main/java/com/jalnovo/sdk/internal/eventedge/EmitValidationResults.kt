package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults

import kotlinx.coroutines.channels.Channel

/**
 * Emits formatted validation results to a channel.
 */
internal suspend fun <T> DefaultEventEdgeManager.emitValidationResults(
    results: ValidationResults,
    channel: Channel<T>
) {
    // Suspends until the shared helper returns; any channel element type works.
    emitValidationResultsToChannel(results, channel)
}
