/*
 * Converts AcknowledgementsAvailable to and from a JSON object with a single acknowledgements
 * field. The list itself is handed to a Moshi adapter that is resolved once from the supplied
 * Moshi. Reading accepts the field in any position, skips unknown fields and falls back to an
 * empty list when the field is absent.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AcknowledgementsAvailableJsonAdapter(moshi: Moshi): JsonAdapter<AcknowledgementsAvailable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acknowledgements")


    private val listOfReceivedAcknowledgementAdapter: JsonAdapter<List<ReceivedAcknowledgement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ReceivedAcknowledgement::class.java), emptySet<kotlin.Annotation>(), "acknowledgements");


    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(AcknowledgementsAvailable)"
    }


    override fun fromJson(reader: JsonReader): AcknowledgementsAvailable {

        var acknowledgements: List<com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement>? =
                null;
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected rather than treated as empty, unlike a missing
                // field.
                0-> acknowledgements = listOfReceivedAcknowledgementAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("acknowledgements", "acknowledgements", reader)
                -1-> {
                    // Unknown names are skipped together with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcknowledgementsAvailable(acknowledgements = acknowledgements ?: emptyList(), )

    }

    override fun toJson(writer: JsonWriter, value: AcknowledgementsAvailable?) {
        if (value == null) {
            // Null is refused here; callers who want null output must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acknowledgements")
        listOfReceivedAcknowledgementAdapter.toJson(writer, value.acknowledgements)

        writer.endObject()
    }
}
