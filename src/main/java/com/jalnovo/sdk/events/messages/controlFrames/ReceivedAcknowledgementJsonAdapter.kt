/*
 * Converts ReceivedAcknowledgement to and from JSON with Moshi, using one adapter per field type
 * that is fetched once in the constructor. fromJson reads keys in any order into local variables
 * and only then builds the object, failing if eventId or status is absent or null. toJson always
 * writes all four names in a fixed order.
 */
package com.jalnovo.sdk.events.messages.controlFrames

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ReceivedAcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<ReceivedAcknowledgement>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson, with eventId as 0 and retriesExhausted as 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "status", "error", "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")

    private val receivedStatusAdapter: JsonAdapter<ReceivedStatus> = moshi.adapter(ReceivedStatus::class.java,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * javaObjectType asks for the boxed Boolean class so the adapter can carry null, while the
     * primitive class would describe a non-null boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "retriesExhausted")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReceivedAcknowledgement").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceivedAcknowledgement {
        var eventId: String? = null
        var status: ReceivedStatus? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for eventId or status fails here with unexpectedNull, while a key
                // that never appears is caught after the loop by missingProperty; if a key
                // repeats, the last value read wins.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("eventId", "eventId",
                reader)
                1 -> status = receivedStatusAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("status", "status",
                reader)
                // error and retriesExhausted accept null and stay null when their keys are
                // missing.
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> retriesExhausted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReceivedAcknowledgement(
                eventId = eventId ?: throw JsonExceptions.missingProperty("eventId", "eventId", reader),
                status = status ?: throw JsonExceptions.missingProperty("status", "status", reader),
                error = error,
                retriesExhausted = retriesExhausted)
    }

    override fun toJson(writer: JsonWriter, value_: ReceivedAcknowledgement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("status")
        receivedStatusAdapter.toJson(writer, value_.status)
        // The name is written even when the value is null, and whether a null then appears in the
        // output is left to the writer and the nullable adapter.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.endObject()
    }
}
