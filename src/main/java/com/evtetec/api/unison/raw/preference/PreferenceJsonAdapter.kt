/*
 * Converts a Preference to and from a two-key JSON object, with id as a string and type as a
 * ResourceType, using adapters from the Moshi instance. Both keys are required on read: an
 * explicit null throws at that key, and an absent key throws after the object is closed.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import unnamed.ResourceType

internal class PreferenceJsonAdapter(moshi: Moshi): JsonAdapter<Preference>() {

    /**
     * Index 0 is id and index 1 is type in the when branches below.
     */
    private val options = JsonReader.Options.of("id", "type")

    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val typeAdapter = moshi.adapter<ResourceType>(ResourceType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Preference {
        reader.beginObject()
        var id: String? = null
        var type: ResourceType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                -1 -> {
                    // Skips any other key along with its value, so reading continues at the next
                    // name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Preference(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    /**
     * Writes id before type; a null Preference is rejected, so callers that need null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Preference?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Preference)"
}
