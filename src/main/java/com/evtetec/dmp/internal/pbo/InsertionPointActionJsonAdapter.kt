/*
 * Maps a JSON object with a single type member to an InsertionPointAction and back, reading the
 * member through a Moshi adapter for InsertionPointActionType. A missing type becomes SKIP, an
 * explicit null throws, and any other members are skipped.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class InsertionPointActionJsonAdapter(moshi: Moshi) : JsonAdapter<InsertionPointAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val insertionPointActionTypeAdapter: JsonAdapter<InsertionPointActionType> =
            moshi.adapter(InsertionPointActionType::class.java, emptySet(), "type")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InsertionPointAction").append(')') }

    public override fun fromJson(reader: JsonReader): InsertionPointAction {
        var type0: InsertionPointActionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If the type name repeats, each value overwrites the one before, so the last
                // value read wins.
                0 -> type0 = insertionPointActionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type0 is still null only when the key never appeared, because a null value throws above.
        return InsertionPointAction(
            type = type0 ?: InsertionPointActionType.SKIP
        )
    }

    public override fun toJson(writer: JsonWriter, value_: InsertionPointAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Always writes exactly one member, so a round trip turns a missing type into an explicit
        // SKIP.
        insertionPointActionTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
