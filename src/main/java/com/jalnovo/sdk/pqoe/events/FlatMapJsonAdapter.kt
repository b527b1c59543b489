/*
 * Writes an event as one flat JSON object. Moshi's adapter for the event's type first writes the
 * value into a buffer. The buffered object is then read back key by key, and the members of its
 * "qoe" object are moved up to sit beside the other top-level keys. Reading JSON back into events
 * is not supported.
 */
package com.jalnovo.sdk.pqoe.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import okio.Buffer

internal class FlatMapJsonAdapter<T>(
    private val moshi: Moshi,
    private val type: Type
) : JsonAdapter<T>() {
    // Reading is not supported; always returns null.
    override fun fromJson(reader: JsonReader): Nothing? {
        return null
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The outer object is opened before the buffer pass, so each copied key is written
        // directly inside it.
        writer.beginObject()

        // Serialise the object into Buffer.
        val buffer = Buffer()
        JsonWriter.of(buffer).run {
            // Copying serializeNulls makes the buffered JSON keep or drop null fields the same way
            // the caller's writer would.
            serializeNulls = writer.serializeNulls
            moshi.adapter<T>(type).toJson(this, value)
            close()
        }

        JsonReader.of(buffer).run {
            // Iterate over the object and write the values to the original writer,
            // flattening the entries of "qoe".
            beginObject()
            while(hasNext()) {
                val key = nextName()
                when (key) {
                    "qoe" -> {
                        // readJsonValue turns a nested object into a Map; a "qoe" value that is
                        // not an object is read and dropped.
                        val qoeValues = readJsonValue()
                        if (qoeValues is Map<*, *>) {
                            // A "qoe" key that repeats a top-level key is written a second time,
                            // not merged.
                            qoeValues.forEach { (k, v) ->
                                writeValue(writer = writer, key = k as String, value = v)
                            }
                        }
                    }

                    else -> {
                        writeValue(writer = writer, key = key, value = readJsonValue())
                    }
                }
            }
            endObject()
        }
        writer.endObject()
    }

    private fun writeValue(writer: JsonWriter, key: String, value: Any?) {
        writer.name(key)
        if (value == null) {
            writer.nullValue()
        } else {
            // Whole-number doubles are written as longs.
            if (value is Double && value.toDouble() % 1.0 == 0.0) {
                writer.value(value.toLong())
            } else {
                // jsonValue writes maps, lists, strings and booleans with their nested structure
                // intact.
                writer.jsonValue(value)
            }
        }
    }
}
