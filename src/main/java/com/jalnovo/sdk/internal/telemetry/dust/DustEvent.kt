/*
 * Declares a telemetry event that pairs a DefaultDustClientData client part with an optional
 * DustServerPayload server part. The server part defaults to null, and toString prints both parts.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DustEvent<CLIENT>(
    client: DefaultDustClientData<out CLIENT>,
    server: DustServerPayload? = null
) : TelemetryEvent<DefaultDustClientData<out CLIENT>, DustServerPayload>(client, server) {

    override fun toString(): String {
        return "DustEvent(server=$server, client=$client)"
    }
}
