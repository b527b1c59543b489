/*
 * Converts CardListComponent objects to and from JSON objects with the keys type and data, both
 * required. Reading walks the keys once, skips unknown ones and builds the object directly, since
 * neither field has a default. Writing always emits type, then data.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class CardListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardListComponent>() {
    private val options = JsonReader.Options.of("type", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val dataAdapter = moshi.adapter<ComponentDataCardList>(ComponentDataCardList::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CardListComponent {
        reader.beginObject()
        var type: String? = null
        var data: ComponentDataCardList? = null
        while (reader.hasNext()) {
            // An unknown key is skipped together with its value. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
            }
        }
        // An explicit JSON null fails as soon as it is read, but a missing type or data is
        // reported only here, after the whole object has been consumed.
        reader.endObject()
        return CardListComponent(
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: CardListComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact result length: a 21-character prefix, the 17-character class
        // name and one parenthesis.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("CardListComponent")
            append(')')
        }.toString()
    }
}
