/*
 * Reads and writes Url as a flat JSON object with the string keys "scheme", "host" and "path", all
 * of them required. One string adapter from Moshi serves all three fields. Reading collects each
 * value into a nullable local and builds the Url only once the object is closed. Writing always
 * emits the keys in scheme, host, path order.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

/**
 * @suppress
 */
internal class UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Url>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scheme", "host", "path")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "scheme")

    override fun fromJson(reader: JsonReader): Url {
        var scheme: String? = null
        var host: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order given to Options.of: 0 is scheme, 1 is host and 2 is path.
            // -1 means an unrecognised key, and both its name and value are skipped so the reader
            // stays aligned.
            when (reader.selectName(options)) {
                0 -> {
                 scheme = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scheme",
              "scheme", reader)
              }
                1 -> {
                 host = stringAdapter.fromJson(reader) ?: throw unexpectedNull("host", "host",
              reader)
              }
                2 -> {
                 path = stringAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path",
              reader)
              }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        // Missing keys are checked in scheme, host, path order, so an object that lacks both host
        // and path reports host.
        return Url(
            scheme = scheme ?: throw missingProperty("scheme", "scheme", reader),
            host = host ?: throw missingProperty("host", "host", reader),
            path = path ?: throw missingProperty("path", "path", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: Url?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    /**
     * 25 is the exact result length: 21 + 3 + 1.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Url").append(')') }
}
