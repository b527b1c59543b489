/*
 * Telemetry event carrying a client payload of type T, with a generated JSON adapter, kept from
 * code shrinking by @Keep.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class AnalyticsEvent<T : TelemetryClientPayload>(client: T) : TelemetryEvent<T, Map<String, Any>>(client)
