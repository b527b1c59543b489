/*
 * Maps ContentAuthorization to a JSON object whose only recognised key is metering, handing that
 * value to the ContentMetering adapter Moshi supplies. Reading tolerates extra keys and a missing
 * metering, and a missing metering leaves the property null. Writing passes metering to the writer
 * even when it is null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAuthorization>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metering")
    private val meteringAdapter: JsonAdapter<ContentMetering?> = moshi.adapter(ContentMetering::class.java,
        emptySet(), "metering")

    override fun fromJson(reader: JsonReader): ContentAuthorization {
        var metering: ContentMetering? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If metering appears twice, the later value replaces the earlier one.
                0 -> metering = meteringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentAuthorization(
            metering = metering)
    }

    /**
     * A null ContentAuthorization is rejected with NullPointerException rather than written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ContentAuthorization?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metering")
        meteringAdapter.toJson(writer, value.metering)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ContentAuthorization").append(')') }
}
