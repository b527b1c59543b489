/*
 * Converts Label objects to and from JSON objects with a single required text key, and fails
 * rather than produce a Label without text.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Label>() {

    private val options = JsonReader.Options.of("text")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): Label {
        var text: String? = null

        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails at once, mid-object. An absent key is
                // caught only after the object ends, so the two cases raise different errors.
                0 -> text = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("text",
                        "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Label(
                text = text ?: throw JsonExceptions.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 27 is the exact length of the result: 21 prefix characters, 5 for Label and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Label").append(')')
    }

}
