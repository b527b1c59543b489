/*
 * Maps a JSON object to a Podcast and back, where "id" is required and "title", "description"
 * (read as a Body) and "actions" are optional. fromJson fills local variables from the reader,
 * ignores unknown names, and constructs the Podcast after endObject. toJson emits all four names
 * in the same order as fieldOptions.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class PodcastJsonAdapter(moshi: Moshi) : JsonAdapter<Podcast>() {

    // EAGERLY initialize adapters
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "actions")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val descriptionAdapter: JsonAdapter<Body?> = moshi.adapter(Body::class.java, emptySet(), "description")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")


    override fun fromJson(reader: JsonReader): Podcast {
        var id: String? = null
        var title: String? = null
        var description: Body? = null
        var actions: Actions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch index is the position of its name in fieldOptions; -1 means an
            // unrecognized name that selectName did not consume, so skipName must run before
            // skipValue.
            when (reader.selectName(fieldOptions)) {
                // An explicit JSON null for id fails immediately, while nulls for the other three
                // members are stored as null.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing member is detected only after the loop: {"title":"x"} reads cleanly, id is
        // still null here, and missingProperty is thrown.
        return Podcast(id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            title = title,
            description = description,
            actions = actions)
    }

    override fun toJson(writer: JsonWriter, value: Podcast?) {
        // A null value fails here; wrap with nullSafe() to emit JSON null.
        if (value == null) {
            NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()

        // Nullable members are passed to their adapters as they are, even when null.
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("title")
        titleAdapter.toJson(writer, value.title)

        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)

        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Podcast" + ")"
}
