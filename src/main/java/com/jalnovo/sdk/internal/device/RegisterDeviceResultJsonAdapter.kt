/*
 * Converts RegisterDeviceResult to and from a JSON object holding one required "__typename"
 * string. Parsing fills a local variable through the string adapter, skips any other key, and
 * builds the result once the object closes. Writing emits that same single key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

@Suppress("unused", "ClassName")
internal class RegisterDeviceResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("__typename")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "typename")

    /**
     * A JSON null under "__typename" throws during the loop, whereas a missing key throws only
     * after endObject. For {"__typename":"X","extra":1} the extra pair is skipped and typename
     * becomes "X".
     */
    override fun fromJson(reader: JsonReader): RegisterDeviceResult {
        var typename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                  0 -> typename = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("typename",
                      "__typename", reader)
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                  }
                }
              }
        reader.endObject()
        return RegisterDeviceResult(
            typename = typename ?: throw JsonExceptions.missingProperty("typename", "__typename", reader)
            )
      }

    /**
     * Null values are refused here; wrap the adapter with nullSafe() to allow them.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDeviceResult?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.typename)
        writer.endObject()
      }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RegisterDeviceResult").append(')')
      }
}
