/*
 * Converts Date to and from a JSON object with "value", "semantics" and "format". "value" must be
 * present and non-null. The other two may be absent or null and share one nullable string adapter.
 * Reading skips unknown keys and checks for a missing value only after endObject. Writing emits
 * all three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class DateJsonAdapter(moshi: Moshi) : JsonAdapter<Date>() {

    val options = JsonReader.Options.of("value", "semantics", "format")

    /**
     * Non-null adapter for the required key, kept apart from the nullable one used for semantics
     * and format.
     */
    val valueAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "value")

    val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "semantics")

    override fun fromJson(reader: JsonReader): Date {
        var value_: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "value" fails here, and the error names "value__" together
                    // with the JSON key "value".
                    value_ = valueAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    semantics = stringAdapter.fromJson(reader)
                }
                2 -> {
                    format = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For {"semantics":"x"} the loop ends with value_ still null, so missingProperty is thrown
        // and no Date is built.
        return Date(
                value = value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader),
                semantics = semantics,
                format = format
        )
    }

    override fun toJson(writer: JsonWriter, value_: Date?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("value")
        this.valueAdapter.toJson(writer, value_.value)
        writer.name("semantics")
        this.stringAdapter.toJson(writer, value_.semantics)
        writer.name("format")
        this.stringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }

    /**
     * 26 matches the length of "GeneratedJsonAdapter(Date)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Date").append(')') }
}
