/*
 * Maps ServerDate to and from a JSON object with two required keys. fromJson hands the date value
 * to a DateTime adapter obtained from the given Moshi and reads the timestamp as an integer,
 * skipping every other key. Both values are checked for presence only after the object closes.
 * toJson writes date first and then the timestamp.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.JsonExceptions
import unnamed.NullValueErrors

class ServerDateJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDate>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("date", "dateFetchedMonotonicTimestamp")

    /**
     * The text form of date is whatever the DateTime adapter registered in this Moshi reads and
     * writes; this class does no date parsing itself.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "date")
    /**
     * A primitive Int adapter, since the timestamp property is never null in the model.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "dateFetchedMonotonicTimestamp")

    override fun fromJson(reader: JsonReader): ServerDate {
        var date: DateTime? = null
        var dateFetchedMonotonicTimestamp: Int? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     date = dateTimeAdapter.fromJson(
                             reader) ?: throw JsonExceptions.unexpectedNull("date", "date",
                            reader)
                 }
                 1 -> {
                     // A JSON null for the timestamp fails here at once, instead of being treated
                     // as a missing key.
                     dateFetchedMonotonicTimestamp = intAdapter.fromJson(
                             reader) ?: throw JsonExceptions.unexpectedNull(
                             "dateFetchedMonotonicTimestamp", "dateFetchedMonotonicTimestamp", reader)
                 }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // date is checked before the timestamp, so {"dateFetchedMonotonicTimestamp":5} throws for
        // the missing date.
        return ServerDate(date = date ?: throw JsonExceptions.missingProperty("date",
                "date", reader), dateFetchedMonotonicTimestamp = dateFetchedMonotonicTimestamp ?:
                throw JsonExceptions.missingProperty("dateFetchedMonotonicTimestamp",
                        "dateFetchedMonotonicTimestamp", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ServerDate?) {
        if (value_ == null) {
            // For a null value nothing is written; the method returns right after reporting.
            NullValueErrors.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("date")
        dateTimeAdapter.toJson(writer, value_.date)
        writer.name("dateFetchedMonotonicTimestamp")
        intAdapter.toJson(writer, value_.dateFetchedMonotonicTimestamp)
        writer.endObject()
    }

    /**
     * 32 is the length of the result: 21 characters of prefix, 10 of "ServerDate" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ServerDate").append(')')
    }
}
