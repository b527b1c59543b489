/*
 * Converts InsertionPointVisualElementType to and from its wire string, and both directions go
 * through the type's Converter.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class InsertionPointVisualElementTypeAdapter : JsonAdapter<InsertionPointVisualElementType>() {
    override fun fromJson(reader: JsonReader): InsertionPointVisualElementType? {
        // Reading expects a JSON string, and nextString fails on any other token, including null.
        val rep = reader.nextString()
        return InsertionPointVisualElementType.Converter.fromWireName(rep)
    }

    override fun toJson(writer: JsonWriter, value: InsertionPointVisualElementType?) {
        // A null type is not written as JSON null; it is written as the wire name of
        // Custom("Other").
        val rep =
            InsertionPointVisualElementType.Converter.toWireName(
                value ?: InsertionPointVisualElementType.Custom("Other")
            )
        writer.value(rep)
    }
}
