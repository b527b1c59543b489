/*
 * Reads and writes EventEdgeFilter as a JSON object with mode, subject and type fields, each
 * handled by a Moshi adapter created once from the given Moshi. Reading takes the fields in any
 * order, ignores unknown ones and uses the data class defaults for any field that is absent.
 * Writing always emits all three fields in that fixed order.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventEdgeFilterJsonAdapter(moshi: Moshi): JsonAdapter<EventEdgeFilter>() {
    /**
     * Indices from selectName follow this order: 0 is mode, 1 is subject, 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode",  "subject"  , "type")


    /**
     * Mode values map to the URN names declared on FilterMode through its Json annotations.
     */
    private val filterModeAdapter: JsonAdapter<FilterMode> = moshi.adapter(
            FilterMode::class.java  ,
            emptySet<Annotation>(),
            "mode")


    private val mutableSetOfStringAdapter: JsonAdapter<Set<kotlin.String>> = moshi.adapter(
            Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet<kotlin.Annotation>(), "subject")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(
            String::class.java  , emptySet<kotlin.Annotation>(), "type")


    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(EventEdgeFilter)"
    }


    override fun fromJson(reader: JsonReader): EventEdgeFilter {

        var mode: FilterMode? = null
        var subject: Set<kotlin.String>? = null
        var type: kotlin.String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is present but null fails with an unexpected-null error instead of
                // taking the default.
                0-> mode = filterModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)

                1-> subject = mutableSetOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)

                2-> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                -1-> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only a type field yields subscribe mode and an empty subject
        // set.
        return EventEdgeFilter(mode ?: FilterMode.subscribe,
                subject ?: mutableSetOf(),
                type ?: "" )

    }

    override fun toJson(writer: JsonWriter, value: EventEdgeFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        filterModeAdapter.toJson(writer, value.mode)

        writer.name("subject" )
        mutableSetOfStringAdapter.toJson(writer, value.subject)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
