/*
 * Converts Entity to and from a JSON object with the required string keys "id" and "type". One
 * non-null string adapter serves both keys. Reading skips unknown keys and rejects a JSON null for
 * either key at once. An absent key is rejected once the object is closed. Writing emits id and
 * then type.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {

    val options = JsonReader.Options.of("id", "type")

    val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Entity {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps "id" to 0 and "type" to 1, and other keys give -1.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // For {"id":"a"} the loop ends with type still null, so missingProperty for "type" is
        // thrown.
        return Entity(
                id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Entity?) {
        // Nothing is written for a null Entity, which goes to NullChecks.throwNullPointer.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 28 matches the length of "GeneratedJsonAdapter(Entity)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Entity").append(')') }
}
