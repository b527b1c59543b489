/*
 * Converts Interaction values to and from JSON objects through Moshi. The key table and the two
 * delegate adapters are built once, in the constructor, and every call reuses them. fromJson fills
 * local variables as keys arrive in any order and builds the object only after the closing brace.
 * toJson writes all eleven keys in a fixed order. Nested entries under actions go through whatever
 * list adapter the Moshi instance resolves, so the nesting depth follows the input.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InteractionJsonAdapter(moshi: Moshi) : JsonAdapter<Interaction>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; moving a name means renumbering its branch.
     */
    private val options = JsonReader.Options.of(
            "type", "icon", "title", "level", "gravity", "direction", "invocation",
            "identifier", "placement", "action", "actions"
    )

    /**
     * One String adapter serves all ten string properties, for both reading and writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val actionsAdapter = moshi.adapter<List<Interaction>>(Types.newParameterizedType(List::class.java, Interaction::class.java), emptySet(), "actions")

    override fun fromJson(reader: JsonReader): Interaction {
        var type: String? = null
        var icon: String? = null
        var title: String? = null
        var level: String? = null
        var gravity: String? = null
        var direction: String? = null
        var invocation: String? = null
        var identifier: String? = null
        var placement: String? = null
        var action: String? = null
        var actions: List<Interaction>? = null

        reader.beginObject()
        // A key missing from the input leaves its variable null. A repeated key overwrites the
        // earlier value, so the last occurrence wins.
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> icon = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> level = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> direction = stringAdapter.fromJson(reader)
                6 -> invocation = stringAdapter.fromJson(reader)
                7 -> identifier = stringAdapter.fromJson(reader)
                8 -> placement = stringAdapter.fromJson(reader)
                9 -> action = stringAdapter.fromJson(reader)
                10 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, including nested
                    // objects or arrays, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Interaction(
                type = type,
                icon = icon,
                title = title,
                level = level,
                gravity = gravity,
                direction = direction,
                invocation = invocation,
                identifier = identifier,
                placement = placement,
                action = action,
                actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Interaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is passed to the writer even when its property is null; under Moshi's
        // JsonWriter rules, a null value omits its key unless serializeNulls is on.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("gravity")
        stringAdapter.toJson(writer, value_.gravity)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("invocation")
        stringAdapter.toJson(writer, value_.invocation)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("placement")
        stringAdapter.toJson(writer, value_.placement)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 characters for the prefix, 11 for Interaction and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Interaction").append(')')
    }
}
