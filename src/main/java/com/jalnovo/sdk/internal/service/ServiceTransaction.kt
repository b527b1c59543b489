package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DustEvent

import java.util.UUID

import okhttp3.OkHttpClient

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The context of one SDK call: its id, HTTP client, logger, dust data and the edge log that
 * collects its service interactions.
 */
interface ServiceTransaction : LogDispatcher {
    val id: UUID
    val client: OkHttpClient
    val edgeLogTransaction: EdgeLogTransaction
    val baseData: BaseDustClientData
    val identityConverter: Converter
    val customDustFields: MutableMap<String, Any>

    fun addCustomDustField(key: String, value: Any) {
        customDustFields[key] = value
    }

    /**
     * Logs a dust event under this transaction. The custom dust fields go with the details when
     * any were added.
     */
    fun logDust(event: String, actionName: String, details: Any? = null, level: LogLevel = LogLevel.INFO) {
        val data: Any? = if (customDustFields.isEmpty()) {
            details
        } else {
            val fields = LinkedHashMap<String, Any?>(customDustFields)
            if (details is Map<*, *>) details.forEach { (key, value) -> fields[key.toString()] = value }
            else if (details != null) fields["details"] = details
            fields
        }
        val client = DefaultDustClientData(
            transactionId = id,
            event = event,
            category = actionName,
            data = data,
            application = baseData.application,
            device = baseData.device,
            sdk = baseData.sdk,
            correlationIds = baseData.correlationIds.toMap(),
            timestamp = DateTime.now(DateTimeZone.UTC),
            eventId = UUID.randomUUID()
        )
        log(this, event, DustEvent(client), level, false)
    }
}

/**
 * The form of [ServiceTransaction.logDust] called with the schema naming.
 */
fun ServiceTransaction.logDust(dustEvent: String, schemaID: String, eventData: Any?, logLevel: LogLevel) =
    logDust(event = dustEvent, actionName = schemaID, details = eventData, level = logLevel)
