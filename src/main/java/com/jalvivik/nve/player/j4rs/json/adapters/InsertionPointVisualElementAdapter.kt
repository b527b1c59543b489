/*
 * Writes a VisualElement as a flat JSON object. The "type" value goes to the injected type
 * adapter, which defaults to whatever the given Moshi supplies for
 * InsertionPointVisualElementType. The fields "resource_key", "dictionary_key", "text" and
 * "image_id" follow in that order, written straight from the element's properties.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.VisualElement

class InsertionPointVisualElementAdapter(
    moshi: Moshi,
    private val visualElementTypeAdapter: JsonAdapter<InsertionPointVisualElementType> = moshi.adapter(InsertionPointVisualElementType::class.java)
) : JsonAdapter<VisualElement>() {
        override fun fromJson(reader: JsonReader): VisualElement {
            TODO("Not yet implemented")
        }

        override fun toJson(writer: JsonWriter, value: VisualElement?) {
            if (value == null) return
            with(writer) {
                beginObject()
                name("type")
                // The type adapter writes its value directly after the "type" name, so it must
                // emit exactly one JSON value.
                visualElementTypeAdapter.toJson(writer, value.type)
                name("resource_key").value(value.resourceKey)
                name("dictionary_key").value(value.dictionaryKey)
                name("text").value(value.text)
                name("image_id").value(value.imageId)
                endObject()
            }
        }
    }
