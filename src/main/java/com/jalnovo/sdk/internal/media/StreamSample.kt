/*
 * Pairs a client telemetry payload with an optional server map as one telemetry event; equality
 * compares both parts, while hashCode depends only on the class, so all instances share one hash.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class StreamSample(server: Map<String, Any?>?, client: StreamSampleTelemetryData) : TelemetryEvent<StreamSampleTelemetryData, Map<String, Any?>?>(client, server){
    override fun equals(other: Any?): Boolean {
        return other is StreamSample && other.server == server && other.client == client
    }

    override fun hashCode(): Int = this::class.java.hashCode()
}
