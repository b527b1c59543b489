/*
 * Maps ContentMetering to a JSON object with two required keys: "remaining", an integer, and
 * "isMetered", a boolean. fromJson holds each in a nullable local so that absence can be told
 * apart from a value. It throws unexpectedNull for a null value and missingProperty once the
 * object closes without one. Both checks must pass before the constructor runs, and toJson writes
 * the keys back in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ContentMeteringJsonAdapter(moshi: Moshi) : JsonAdapter<ContentMetering>() {

    private val options: JsonReader.Options = JsonReader.Options.of("remaining", "isMetered")
    /**
     * These are primitive-type adapters; the reader rejects a number such as 1.5, or one outside
     * the Int range, instead of truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "remaining")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isMetered")

    override fun fromJson(reader: JsonReader): ContentMetering {
        reader.beginObject()
        // A nullable local means "not seen yet"; a primitive start value such as 0 or false could
        // not be told apart from a real value.
        var remaining: Int? = null
        var isMetered: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Extra keys such as "note": {...} are skipped whole.
                    reader.skipValue()
                }
                0 -> {
                    remaining = intAdapter.fromJson(reader)
                    if (remaining == null) {
                        // A null check on each read value turns a null into an error that names
                        // the property.
                        throw JsonExceptions.unexpectedNull("remaining", "remaining", reader)
                    }
                }
                1 -> {
                    isMetered = booleanAdapter.fromJson(reader)
                    if (isMetered == null) {
                        throw JsonExceptions.unexpectedNull("isMetered", "isMetered", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty object fails here on remaining. With {"remaining": 3} this check passes and the
        // next one throws for isMetered.
        if (remaining == null) {
            throw JsonExceptions.missingProperty("remaining", "remaining", reader)
        }
        if (isMetered == null) {
            throw JsonExceptions.missingProperty("isMetered", "isMetered", reader)
        }
        return ContentMetering(remaining, isMetered)
    }


    override fun toJson(writer: JsonWriter, value: ContentMetering?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining")
        intAdapter.toJson(writer, value.remaining)
        writer.name("isMetered")
        booleanAdapter.toJson(writer, value.isMetered)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 matches the appended text, so there is no reallocation.
        return StringBuilder(37).append("GeneratedJsonAdapter(ContentMetering)").toString()
    }
}
