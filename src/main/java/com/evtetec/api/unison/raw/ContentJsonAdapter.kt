/*
 * Converts Content to and from a JSON object with a required "id" and an optional "type". fromJson
 * collects both values while scanning the keys. It rejects a null or missing "id" with an error
 * from JsonExceptions and passes "type" through as read, null included. toJson writes both keys in
 * a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
    /**
     * Each field has its own adapter: the result for id is null-checked, while the result for type
     * is stored as it is.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")

    override fun fromJson(reader: JsonReader): Content {
        reader.beginObject()
        var id: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // Failing right at the key reports the bad value, as in {"id": null}, before
                    // the rest of the object is read.
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                }
                // A missing "type" and "type": null both end as null; the two are not told apart.
                1 -> type = typeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This is reached when "id" never appeared, for example in {"type": "x"}; the closing
        // brace has already been consumed.
        if (id == null) {
            throw JsonExceptions.missingProperty("id", "id", reader)
        }
        return Content(id, type)
    }


    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The value is declared non-null, so id is always written as a string.
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 equals the length of the text.
        return StringBuilder(29).append("GeneratedJsonAdapter(Content)").toString()
    }
}
