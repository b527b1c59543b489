package com.jalnovo.sdk.logging

import com.jalnovo.sdk.internal.telemetry.dust.CustomDustEvent
import io.reactivex.Completable

/**
 * The SDK's logging API: the app's custom events and the correlation ids of its analytics providers.
 * Written from its implementation, DefaultLoggingApi.
 */
interface LoggingApi {
    fun getAnalyticsProvider(): AnalyticsProvider?

    fun registerCorrelationId(id: String, forProvider: String)

    fun deregisterCorrelationId(forProvider: String)

    fun logAsync(dustEvent: CustomDustEvent): Completable
}
