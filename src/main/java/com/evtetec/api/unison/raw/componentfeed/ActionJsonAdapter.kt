/*
 * Converts Action objects to and from JSON objects whose six keys each hold a nullable string. One
 * string adapter, fetched from Moshi once in the constructor, reads and writes every field.
 * fromJson fills local variables as matching keys arrive in any order, skips unknown keys, and
 * builds the Action when the object ends; absent keys leave their fields null. toJson writes all
 * six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see Action
 */
class ActionJsonAdapter : JsonAdapter<Action> {
    /**
     * The order of these names sets the index selectName returns, which the when branches below
     * map to fields from 0 for identifier through 5 for icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type", "invocation", "title", "action", "icon")
    private val stringAdapter: JsonAdapter<String?>

    constructor(
        moshi: Moshi
    ){
        val type = String::class.java
        val annotations = emptySet<Annotation>()
        val fieldName = "identifier"

        // Although looked up with the name identifier, this adapter is shared by all six fields
        // because they have the same nullable String type.
        stringAdapter = moshi.adapter<String?>(type, annotations, fieldName)
    }

    override fun fromJson(reader: JsonReader): Action {
        reader.beginObject()
        var identifier: String? = null
        var type: String? = null
        var invocation: String? = null
        var title: String? = null
        var action: String? = null
        var icon: String? = null
        while(true){
            val hasNext = reader.hasNext()
            if (!hasNext) {
                reader.endObject()
                // No field is required and none has a default, so the primary constructor is
                // called directly with whatever was read.
                val result: Action = Action(identifier, type, invocation, title, action, icon)
                return result
            }
            // Returns -1 for a key not in options; that branch discards both the key and its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted; if a key repeats, its last value is kept.
                    identifier = stringAdapter.fromJson(reader)
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                }

                2 -> {
                    invocation = stringAdapter.fromJson(reader)
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                }

                4 -> {
                    action = stringAdapter.fromJson(reader)
                }

                5 -> {
                    icon = stringAdapter.fromJson(reader)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("identifier")
            stringAdapter.toJson(writer, value.identifier)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("invocation")
            stringAdapter.toJson(writer, value.invocation)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("action")
            stringAdapter.toJson(writer, value.action)
            writer.name("icon")
            stringAdapter.toJson(writer, value.icon)
            // The object ends after icon; null fields are passed to the shared adapter like any
            // other value.
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Action)"
    }
}
