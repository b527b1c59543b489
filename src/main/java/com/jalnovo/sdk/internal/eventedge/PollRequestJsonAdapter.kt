/*
 * Reads and writes PollRequest as JSON through Moshi, with one child adapter per field. Because
 * every property is nullable and none has a default, fromJson needs no presence mask: an absent
 * name and a name set to null both leave the field null, and the constructor is called directly.
 * toJson writes all three names every time.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.ParameterizedTypes

internal class PollRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollRequest>() {
    /**
     * Index order matches the when branches: 0 filters, 1 lastEventTimestamp, 2 pollingContext.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters",
            "lastEventTimestamp",
            "pollingContext")

    private val nullableListOfEventEdgeFilterAdapter: JsonAdapter<List<EventEdgeFilter>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, EventEdgeFilter::class.java),
            emptySet(), "filters")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(),
            "lastEventTimestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "pollingContext")

    override fun toString(): String = "GeneratedJsonAdapter(PollRequest)"

    override fun fromJson(reader: JsonReader): PollRequest {
        var filters: List<EventEdgeFilter>? = null
        var lastEventTimestamp: DateTime? = null
        var pollingContext: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options; a repeated name overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> filters = nullableListOfEventEdgeFilterAdapter.fromJson(reader)
                1 -> lastEventTimestamp = nullableDateTimeAdapter.fromJson(reader)
                2 -> pollingContext = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array whole, leaving the reader
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"pollingContext":"p"} yields PollRequest(null, null, "p").
        return PollRequest(
                filters = filters,
                lastEventTimestamp = lastEventTimestamp,
                pollingContext = pollingContext
        )
    }

    /**
     * Fields are written in declaration order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: PollRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableListOfEventEdgeFilterAdapter.toJson(writer, value_.filters)
        writer.name("lastEventTimestamp")
        nullableDateTimeAdapter.toJson(writer, value_.lastEventTimestamp)
        writer.name("pollingContext")
        nullableStringAdapter.toJson(writer, value_.pollingContext)
        writer.endObject()
    }
}
