/*
 * Maps InsertionMode to and from a JSON string whose first letter is uppercase.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class InsertionModeAdapter : JsonAdapter<InsertionMode>() {
    override fun fromJson(reader: JsonReader): InsertionMode {
        val raw = reader.nextString()
        // The whole string is lowercased before the lookup, so "Abc" and "ABC" both resolve
        // through valueOf("abc").
        return InsertionMode.valueOf(raw.lowercase())
    }

    override fun toJson(writer: JsonWriter, value: InsertionMode?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // This is the inverse of the read path: a toString of "abc" is written as "Abc".
        val capitalString =
            value.toString()
                .replaceFirstChar { it.uppercase() }

        writer.value(capitalString)
    }

}
