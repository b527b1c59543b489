/*
 * Maps Portability to and from a two-key JSON object. fromJson collects countryCode and type from
 * the keys it recognises and skips every other key with its value. It builds the object only after
 * the closing brace, so the whole object is consumed before a missing type is reported. toJson
 * writes both keys in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullValueErrors

class PortabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Portability>() {
    /**
     * Index 0 is countryCode and index 1 is type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "countryCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Portability {
        var countryCode: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> countryCode = nullableStringAdapter.fromJson(reader)
                 1 -> {
                     // An explicit null for type fails immediately; an absent type fails only
                     // after endObject below.
                     type = stringAdapter.fromJson(
                         reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                 }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"countryCode":null,"type":"a"} gives Portability(null, "a"), while
        // {"countryCode":"b"} throws for the missing type.
        return Portability(countryCode = countryCode, type = type ?:
                throw JsonExceptions.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Portability?) {
        if (value_ == null) {
            // For a null value nothing is written; the method returns right after reporting.
            NullValueErrors.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 33 is the length of the result: 21 characters of prefix, 11 of "Portability" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Portability").append(')')
    }
}
