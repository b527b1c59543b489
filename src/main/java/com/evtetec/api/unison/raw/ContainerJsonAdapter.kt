/*
 * Converts Container to and from a JSON object with the keys id and type, skipping any other key.
 * It fails when id is absent or null. Both fields use Moshi String adapters, and the object is
 * built with its constructor once the whole JSON object has been read.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ContainerJsonAdapter(moshi: Moshi) : JsonAdapter<Container>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): Container {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails here with unexpectedNull, before the rest of the
                    // object is read.
                    id = idAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key leaves id null and fails with missingProperty; type simply stays null
        // when absent.
        return Container(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            type = type)
    }

    /**
     * Throws on a null Container; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Container?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Container").append(')')
    }
}
