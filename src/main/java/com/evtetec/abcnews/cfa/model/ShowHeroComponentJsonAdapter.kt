/*
 * Translates the JSON object {"type": ..., "data": {...}} to and from ShowHeroComponent, passing
 * the nested data object to the ShowHero adapter that Moshi supplies. Both members are mandatory
 * and non-null. Unknown members are discarded on read, and on write both names always appear, type
 * first.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class ShowHeroComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ShowHeroComponent>() {

    // EAGERLY initialize adapters
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val dataAdapter: JsonAdapter<ShowHero> =
        moshi.adapter(ShowHero::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): ShowHeroComponent {
        var type: String? = null
        var data: ShowHero? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                // An explicit null fails at once with unexpectedNull, whereas an absent member is
                // detected only after endObject, with missingProperty; for example {"type":"hero"}
                // alone reaches the return and fails there on data.
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShowHeroComponent(type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader))
    }

    /**
     * A null component is handed to NullChecks.reportNull, and no JSON is written.
     */
    override fun toJson(writer: JsonWriter, value: ShowHeroComponent?) {
        if (value == null) {
            NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ShowHeroComponent" + ")"
}
