/*
 * Reads and writes EmptyComponent as a JSON object with the required keys type and data; data goes
 * through Moshi's adapter for Empty. With no defaulted fields there is no mask or reflective
 * constructor, and fromJson calls the constructor directly once both values are known.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class EmptyComponentJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyComponent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val emptyAdapter: JsonAdapter<Empty> =
        moshi.adapter(Empty::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): EmptyComponent {
        var type: String? = null
        var data: Empty? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null type fails at once with unexpectedNull; a duplicate key overwrites
                // the earlier value.
                0 ->
                    type =
                        nullableStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("type", "type",
        reader)
                // emptyAdapter is typed non-null, yet its result is still checked, so a JSON null
                // data is reported by name.
                1 ->
                    data =
                        emptyAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are found only here, after the whole object is consumed, and are reported
        // through missingProperty.
        return EmptyComponent(
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmptyComponent?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // type goes through the nullable String adapter, though the field itself is non-null.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("data")
        emptyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmptyComponent)"
}
