/*
 * Converts SessionProfile values to and from JSON objects with the keys "id" and
 * "parentalControls", handing each value to an adapter taken from the supplied Moshi instance.
 * Reading walks the object once, maps each key to a branch through a prebuilt options table, skips
 * unknown keys and builds the profile only after the closing brace. The id must be present and
 * non-null, while parentalControls may be absent or null. Writing emits both keys in a fixed order
 * and rejects a null profile.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class SessionProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionProfile>() {

    /**
     * Branch indexes in fromJson follow this order, so "id" is 0 and "parentalControls" is 1;
     * reordering the names would swap them.
     */
    private val options = JsonReader.Options.of("id",
        "parentalControls")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    private val nullableSessionParentalControlsAdapter =
            moshi.adapter<SessionParentalControls?>(SessionParentalControls::class.java, emptySet(),
            "parentalControls")

    override fun fromJson(reader: JsonReader): SessionProfile? {
        reader.beginObject()

        var id: String? = null
        var parentalControls: SessionParentalControls? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here, while a missing id is caught only
                    // when the profile is built below.
                    id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    parentalControls = nullableSessionParentalControlsAdapter.fromJson(reader)
                    // null value is allowed
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionProfile(
                id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                parentalControls = parentalControls
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("parentalControls")
        nullableSessionParentalControlsAdapter.toJson(writer, value_.parentalControls)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SessionProfile").append(')')
    }
}
