/*
 * Reads and writes ServiceRequest as a JSON object with the string keys host, path and method.
 * fromJson matches each key against options and stores the value in a nullable local. It builds
 * the object after endObject and fails if any of the three keys is missing. toJson writes them
 * back in that same order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

public class ServiceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequest>() {

    public override fun fromJson(reader: JsonReader): ServiceRequest {
        reader.beginObject()
        var host: String? = null
        var path: String? = null
        var method: String? = null
        // Unknown keys are skipped with their values, and a repeated key overwrites the earlier
        // one. A null result for any of the three throws unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> host = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("host", "host", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("path", "path", reader)
                2 -> method = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("method", "method", reader)
                -1 -> reader.run { skipName(); skipValue() }
            }
        }
        reader.endObject()
        return ServiceRequest(
            host = host ?: throw JsonExceptions.missingProperty("host", "host", reader),
            path = path ?: throw JsonExceptions.missingProperty("path", "path", reader),
            method = method ?: throw JsonExceptions.missingProperty("method", "method", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceRequest?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.endObject()
    }

    /**
     * The builder capacity 36 is the exact output length: 21 characters for GeneratedJsonAdapter(,
     * 14 for ServiceRequest and 1 for the closing parenthesis.
     */
    public override fun toString(): kotlin.String =
        buildString(36) { append("GeneratedJsonAdapter(").append("ServiceRequest").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "host",
        "path",
        "method",
    )

    /**
     * One String adapter, looked up once under the label host, serves host, path and method alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "host",
    )
}
