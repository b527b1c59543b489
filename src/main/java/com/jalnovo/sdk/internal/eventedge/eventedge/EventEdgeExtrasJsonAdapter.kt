/*
 * Converts EventEdgeExtras to and from a JSON object with the single key maxQueueSize, read and
 * written through an Int adapter from moshi. While reading, a bitmask records whether the key
 * appeared. If it did not, the adapter calls a reflected default-argument constructor, cached on
 * first use, so maxQueueSize gets its declared default.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class EventEdgeExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventEdgeExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxQueueSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxQueueSize")

    @Volatile
    private var constructorRef: Constructor<EventEdgeExtras>? = null


    override fun fromJson(reader: JsonReader): EventEdgeExtras? {
        // 0 is only a placeholder passed when the key is missing; the mask makes the constructor
        // ignore it.
        var maxQueueSize: Int? = 0
        // Bit 1 stays set until maxQueueSize is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxQueueSize = intAdapter.fromJson(reader)
                    // A JSON null for maxQueueSize throws rather than falling back to the default.
                    if (maxQueueSize == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxQueueSize", "maxQueueSize", reader)
                    } else {
                        mask0 = mask0 and 0x1.inv()
                    }
                }
            }
        }
        reader.endObject()

        // -0x2 means bit 1 was cleared by reading the key; for example, {} leaves mask0 at -1, so
        // the constructor receives 0 with bit 1 set and yields maxQueueSize 100.
        if (mask0 == -0x2) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST_TO_PRIMITIVE_OR_NULL")
            return EventEdgeExtras(maxQueueSize!!)
        } else {
            // The parameter types match the default-argument constructor: the Int value, the Int
            // mask and the marker type.
            @Suppress("UNCHECKED_CAST_TO_PRIMITIVE_OR_NULL")
            val localConstructor: Constructor<EventEdgeExtras> = this.constructorRef ?:
            EventEdgeExtras::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                maxQueueSize, mask0,
                null
            )
        }
    }

    /**
     * Always writes the one key, even when it holds the default 100.
     */
    override fun toJson(writer_: JsonWriter, value_: EventEdgeExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("maxQueueSize")
        intAdapter.toJson(writer_, value_.maxQueueSize)
        writer_.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EventEdgeExtras").append(')')
    }
}
