/*
 * Reads and writes ShowHero objects with four JSON members: id and primaryText are required, and
 * background and logo are optional. Only two adapters are kept. The String adapter is reused for
 * both required text members and the Thumbnail adapter for both images, so changing either type in
 * ShowHero means revisiting both members it covers.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class ShowHeroJsonAdapter(moshi: Moshi) : JsonAdapter<ShowHero>() {

    // EAGERLY initialize adapters
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("id", "background", "logo", "primaryText")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val backgroundAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "background")


    override fun fromJson(reader: JsonReader): ShowHero {
        var id: String? = null
        var background: Thumbnail? = null
        var logo: Thumbnail? = null
        var primaryText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in fieldOptions return -1 and are skipped together with their values, so
            // extra members do not break parsing; a repeated name keeps its last value.
            when (reader.selectName(fieldOptions)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> background = backgroundAdapter.fromJson(reader)
                2 -> logo = backgroundAdapter.fromJson(reader)
                3 -> primaryText = idAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("primaryText", "primaryText", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required members surface here rather than inside the loop: for example
        // {"id":"s1","logo":null} yields logo = null and background = null, and then throws
        // missingProperty for primaryText.
        return ShowHero(id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            background = background,
            logo = logo,
            primaryText = primaryText ?: throw JsonExceptions.missingProperty("primaryText", "primaryText", reader))
    }

    override fun toJson(writer: JsonWriter, value: ShowHero?) {
        if (value == null) {
            NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()

        // All four names are written, in the order of fieldOptions.
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)

        writer.name("logo")
        backgroundAdapter.toJson(writer, value.logo)

        writer.name("primaryText")
        idAdapter.toJson(writer, value.primaryText)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ShowHero" + ")"

}
