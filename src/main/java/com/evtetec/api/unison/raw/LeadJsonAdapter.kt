/*
 * Converts Lead objects to and from JSON objects with Moshi. It reads immersive and entities in
 * any order and skips unknown keys. Both fields are optional, so a missing key or a JSON null
 * leaves the field null instead of failing.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeadJsonAdapter(moshi: Moshi) : JsonAdapter<Lead>() {

    private val options = JsonReader.Options.of("immersive", "entities")

    /**
     * The boxed Boolean type is requested so that a JSON null comes back as null, which the
     * primitive type could not carry.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "immersive")
    /**
     * Each element of entities is read and written by the adapter that the Moshi instance resolves
     * for ContentData.
     */
    private val entitiesAdapter = moshi.adapter<List<ContentData>>(Types.newParameterizedType(List::class.java, ContentData::class.java), emptySet(), "entities")

    override fun fromJson(reader: JsonReader): Lead {
        var immersive: Boolean? = null
        var entities: List<ContentData>? = null

        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> immersive = booleanAdapter.fromJson(reader)
                1 -> entities = entitiesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Lead(
                immersive = immersive,
                entities = entities
        )
    }

    override fun toJson(writer: JsonWriter, value_: Lead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("immersive")
        booleanAdapter.toJson(writer, value_.immersive)
        writer.name("entities")
        entitiesAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the result: 21 prefix characters, 4 for Lead and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Lead").append(')')
    }

}
