/*
 * Reads and writes ReceivedAcknowledgement as a JSON object with the keys eventId, status, error
 * and retriesExhausted. Reading stores each known key in a local and records in a bitmask which
 * keys appeared. It then calls the plain constructor if all four appeared, or else a cached
 * reflective constructor that applies the class defaults. Writing emits the four keys in a fixed
 * order.
 */
package com.jalnovo.sdk.eventedge.messages.controlframes

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ReceivedAcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceivedAcknowledgement>() {
    /**
     * The key order fixes the indices selectName returns (0 eventId, 1 status, 2 error, 3
     * retriesExhausted), and the when branches rely on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "status", "error",
            "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    private val receivedStatusAdapter: JsonAdapter<ReceivedStatus> =
            moshi.adapter(ReceivedStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retriesExhausted")

    /**
     * Caches the default-argument constructor after the first lookup; Volatile makes a stored
     * reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReceivedAcknowledgement>? = null

    override fun fromJson(reader: JsonReader): ReceivedAcknowledgement {
        var eventId: String? = null
        var status: ReceivedStatus? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        // Starts with every bit set, and each key read clears its own bit (1 eventId, 2 status, 4
        // error, 8 retriesExhausted), so a bit still set marks a missing property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for eventId or status throws because neither property
                    // is nullable, while an absent key leaves the default.
                    eventId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("eventId",
                            "eventId", reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = receivedStatusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status",
                            "status", reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    retriesExhausted = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return ReceivedAcknowledgement(
                    eventId = eventId as String,
                    status = status as ReceivedStatus,
                    error = error,
                    retriesExhausted = retriesExhausted
            )
        } else {
            // Example: a body with only eventId and status leaves mask0 at 0xfffffffc, so error
            // and retriesExhausted take their null defaults; a missing eventId gives noIdReceived.
            // The constructor takes the four properties, the Int mask and a marker.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ReceivedAcknowledgement::class.java.getDeclaredConstructor(String::class.java, ReceivedStatus::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    /* eventId = */eventId,
                    /* status = */status,
                    /* error = */error,
                    /* retriesExhausted = */retriesExhausted,
                    /* mask0 = */mask0,
                    /* marker = */null)
        }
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
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        // A null error or retriesExhausted is sent to the writer as JSON null, and whether its key
        // then appears depends on the writer's serializeNulls setting.
        writer.name("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${ReceivedAcknowledgement::class.java.getSimpleName()})"
    }
}
