/*
 * Reads and writes ServiceTiming as a JSON object with two required integers, requestStart and
 * requestEnd, through one int adapter taken from Moshi. A missing key fails with missingProperty
 * after the object closes. Unknown keys are skipped.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

public class ServiceTimingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceTiming>() {

    public override fun fromJson(reader: JsonReader): ServiceTiming {
        reader.beginObject()
        var requestStart: Int? = null
        var requestEnd: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read, and a null result from the int adapter
                // throws unexpectedNull.
                0 -> requestStart = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("requestStart", "requestStart", reader)
                1 -> requestEnd = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("requestEnd", "requestEnd", reader)
                -1 -> reader.run { skipName(); skipValue() }
            }
        }
        reader.endObject()
        return ServiceTiming(
            requestStart = requestStart ?: throw JsonExceptions.missingProperty("requestStart", "requestStart", reader),
            requestEnd = requestEnd ?: throw JsonExceptions.missingProperty("requestEnd", "requestEnd", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceTiming?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Only the raw requestStart and requestEnd are written, never adjustedRequestStart or
        // adjustedRequestEnd. A timing with requestStart -5 and requestEnd 100 is written as -5
        // and 100, not as 0 and 0.
        writer.name("requestStart")
        intAdapter.toJson(writer, value_.requestStart)
        writer.name("requestEnd")
        intAdapter.toJson(writer, value_.requestEnd)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the 21 + 13 + 1 characters of the result.
     */
    public override fun toString(): kotlin.String =
        buildString(35) { append("GeneratedJsonAdapter(").append("ServiceTiming").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestStart",
        "requestEnd",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "requestStart",
    )
}
