package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.telemetry.ValidationEventResponse

import kotlinx.coroutines.channels.Channel

/**
 * Emits formatted validation results to a channel.
 */
internal suspend fun DefaultEventEdgeManager.emitValidationResults(
    results: ValidationResults,
    channel: Channel<ValidationEventResponse>
) {
    // Suspends until the shared helper returns.
    emitValidationResultsToChannel(results, channel)
}
