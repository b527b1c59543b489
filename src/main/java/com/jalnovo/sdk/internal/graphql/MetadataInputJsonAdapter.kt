/*
 * Reads and writes MetadataInput as a JSON object with one boolean isTest field, handing the
 * boolean itself to an adapter obtained from Moshi.
 */
package com.jalnovo.sdk.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class MetadataInputJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isTest")

    public override fun fromJson(reader: JsonReader): MetadataInput {
        var isTest: Boolean? = null
        reader.beginObject()
        // Unknown names are skipped along with their values. A null isTest value throws at once,
        // and an object without isTest throws once the object has been fully read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isTest = booleanAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "isTest", "isTest", reader)
            }
        }
        reader.endObject()
        return MetadataInput(
            isTest = isTest ?: throw JsonExceptions.missingProperty("isTest", "isTest", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MetadataInput?) {
        // Null values are rejected rather than written as JSON null; an adapter wrapped with
        // nullSafe handles them instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTest")
        booleanAdapter.toJson(writer, value_.isTest)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MetadataInput").append(')')
    }
    /**
     * Although declared after the methods, this is initialised at construction, before any
     * fromJson or toJson call can use it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTest")
}
