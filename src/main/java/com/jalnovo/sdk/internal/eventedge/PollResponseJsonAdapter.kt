/*
 * Reads and writes PollResponse as JSON with Moshi. All three properties are non-null with
 * defaults, so fromJson rejects explicit nulls and tracks the fields present in a bitmask. It
 * calls the primary constructor only when all three appeared. Otherwise it calls Kotlin's defaults
 * constructor, found by reflection once and cached, so absent fields take their declared defaults.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class PollResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollResponse>() {
    /**
     * Indices 0, 1 and 2 map to events, pollingContext and pollingInterval, and to bits 0, 1 and 2
     * of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events",
            "pollingContext",
            "pollingInterval")

    private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MessageEnvelope::class.java),
            emptySet(), "events")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pollingContext")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "pollingInterval")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a racing lookup just
     * stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PollResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PollResponse)"

    override fun fromJson(reader: JsonReader): PollResponse {
        // Starts at 0 rather than null because the defaults constructor takes a primitive int,
        // which reflection cannot fill from null; the 0 is ignored while bit 2 stays set.
        var pollingInterval: Int? = 0
        var events: List<MessageEnvelope>? = null
        var pollingContext: String? = null
        // All bits set means every field uses its default; each field read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = listOfMessageEnvelopeAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("events", "events", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    pollingContext = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("pollingContext", "pollingContext", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    pollingInterval = intAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("pollingInterval", "pollingInterval", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is the mask with bits 0 to 2 cleared; for example
        // {"events":[],"pollingInterval":10} clears bits 0 and 2, leaving 0xFFFFFFFA, so the
        // reflective path runs and pollingContext takes its default string.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PollResponse(
                    events = events!!,
                    pollingContext = pollingContext!!,
                    pollingInterval = pollingInterval!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PollResponse> = this.constructorRef ?:
                    PollResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; the mask tells the
            // constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                    events,
                    pollingContext,
                    pollingInterval,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every field, even one that holds its default value.
     */
    override fun toJson(writer: JsonWriter, value_: PollResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
        writer.name("pollingContext")
        stringAdapter.toJson(writer, value_.pollingContext)
        writer.name("pollingInterval")
        intAdapter.toJson(writer, value_.pollingInterval)
        writer.endObject()
    }
}
