/*
 * Writes an InsertionPointPlacement as a JSON string built from its name.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Placement wants to be serialized as PascalCase
 */
class InsertionPointPlacementAdapter : JsonAdapter<InsertionPointPlacement>() {
    override fun fromJson(reader: JsonReader): InsertionPointPlacement {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, value: InsertionPointPlacement?) {
        if (value != null) {
            // Only the first character changes: a name "abcDef" becomes "AbcDef", and the rest
            // keeps its case.
            val name = value.name.replaceFirstChar {
                it.uppercase()
            }
            writer.value(name)
        }
    }
}
