/*
 * Converts Preferences to and from a JSON object holding one key, preference, whose list is read
 * and written through a Moshi adapter for a List of Preference. Unlike PreferenceJsonAdapter,
 * nothing here is required: a missing or null preference yields a Preferences with a null list.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PreferencesJsonAdapter(moshi: Moshi): JsonAdapter<Preferences>() {

    private val options = JsonReader.Options.of("preference")

    private val preferenceAdapter =
            moshi.adapter<List<Preference>?>(Types.newParameterizedType(MutableList::class.java, Preference::class.java), emptySet(), "preference")

    override fun fromJson(reader: JsonReader): Preferences {
        reader.beginObject()
        var preference: List<Preference>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null passes through unchecked, and a repeated key keeps only the last
                // list.
                0 -> preference = preferenceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Preferences(preference)
    }

    /**
     * A null Preferences is rejected; the inner list is handed to its adapter as it is, null
     * included.
     */
    override fun toJson(writer: JsonWriter, value: Preferences?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preference"); preferenceAdapter.toJson(writer, value.preference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Preferences)"
}
