/*
 * Reads and writes a two-member JSON object, "type" and "data", as a PodcastHeroComponent, passing
 * the nested "data" object to the PodcastHero adapter taken from the supplied Moshi instance. Both
 * members are required: fromJson collects them in local variables while scanning names, builds the
 * component only after the object closes, and toJson writes them in the same fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class PodcastHeroComponentJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastHeroComponent>() {

    // EAGERLY initialize adapters
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val dataAdapter: JsonAdapter<PodcastHero> =
        moshi.adapter(PodcastHero::class.java, emptySet(), "data")


    override fun fromJson(reader: JsonReader): PodcastHeroComponent {
        var type: String? = null
        var data: PodcastHero? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 for the names in fieldOptions and -1 for any other name,
            // which it leaves unread, so the -1 branch must skip both the name and its value; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(fieldOptions)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PodcastHeroComponent(type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                    data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: PodcastHeroComponent?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(" + "PodcastHeroComponent" + ")"
}
