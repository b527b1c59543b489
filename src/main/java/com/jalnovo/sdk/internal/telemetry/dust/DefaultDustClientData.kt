package com.jalnovo.sdk.internal.telemetry.dust

import java.util.UUID

import org.joda.time.DateTime
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload

import com.squareup.moshi.JsonClass

/**
 * The client part of a dust event: what happened (event, category), its data, and the
 * application, device and SDK that sent it.
 */
@JsonClass(generateAdapter = true)
data class DefaultDustClientData<CLIENT>(
    val transactionId: UUID,
    val event: String,
    val category: String,
    val data: CLIENT?,
    val application: BaseDustClientData.Application,
    val device: BaseDustClientData.Device,
    val sdk: BaseDustClientData.Sdk,
    val correlationIds: Map<String, String>,
    val timestamp: DateTime,
    val eventId: UUID
) : TelemetryClientPayload {
    companion object {
        /**
         * Takes the application, device, SDK and correlation ids from the base data; the record is
         * stamped now and gets its own event id.
         */
        fun <CLIENT> create(
            transactionId: UUID,
            event: String,
            category: String,
            data: CLIENT?,
            base: BaseDustClientData
        ): DefaultDustClientData<CLIENT> = DefaultDustClientData(
            transactionId, event, category, data, base.application, base.device, base.sdk,
            base.correlationIds, DateTime.now(), UUID.randomUUID()
        )
    }
}
