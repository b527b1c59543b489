/*
 * Reads and writes a [VersionedId] as a JSON object with an "id" string and a "version" int.
 * fromJson walks the object key by key through the option table and fills locals, which it checks
 * only after endObject. Either key being absent or null is an error. toJson writes both keys,
 * always id first.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

/** The adapter Moshi looks up for [VersionedId] (in the form of Moshi codegen's): both fields required. */
class VersionedIdJsonAdapter(moshi: Moshi) : JsonAdapter<VersionedId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): VersionedId {
        var id: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, name and value. So
            // {"id":"a","version":2,"extra":true} still reads as VersionedId("a", 2). A repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
            }
        }
        reader.endObject()
        // An absent key throws only here, once the whole object has been read; a null value
        // already failed inside the loop.
        return VersionedId(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionedId?) {
        // Nulls are never written; a caller that needs them wraps this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VersionedId)"
}
