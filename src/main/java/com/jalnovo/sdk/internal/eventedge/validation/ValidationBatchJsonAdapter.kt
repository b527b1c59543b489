/*
 * Converts ValidationBatch to and from a JSON object with the keys client and events, using Moshi
 * adapters for FedContext and for a list of MessageEnvelope. Neither property has a default, so
 * fromJson needs both keys and no mask is tracked. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.eventedge.validation

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidationBatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationBatch>() {
    /**
     * selectName returns 0 for client and 1 for events, matching the branches below. Unknown keys
     * give -1 and are skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "events")

    private val fedContextAdapter: JsonAdapter<FedContext> = moshi.adapter(FedContext::class.java,
    emptySet(), "client")

    private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MessageEnvelope::class.java),
    emptySet(), "events")

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ValidationBatch)") }

    public override fun fromJson(reader: JsonReader): ValidationBatch {
        var client: FedContext? = null
        var events: List<MessageEnvelope>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws at once. A repeated key keeps the last value
                // read.
                0 -> client = fedContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
                    "client", reader)
                1 -> events = listOfMessageEnvelopeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local variable null, which throws a
        // missing-property error here instead of building a partial batch.
        return ValidationBatch(
            client = client ?: throw Util.missingProperty("client", "client", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ValidationBatch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        // Keys are always written in the same order, client then events, whatever order they were
        // read in.
        fedContextAdapter.toJson(writer, value.client)
        writer.name("events")
        listOfMessageEnvelopeAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
