/*
 * Turns a JSON object into a LeadImmersive and back, handing each field to an adapter taken from
 * the Moshi instance given at construction. Reading accepts the names in any order through a fixed
 * options table, and a repeated key keeps the last value seen. The result is built only after the
 * closing brace, so a missing mediaRatio is found at the end. Writing emits all five names in a
 * fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class LeadImmersiveJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LeadImmersive>() {
    /**
     * selectName returns positions in this list, so reordering it requires the same change to the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaOverlay", "content", "mediaRatio",
            "actions", "image")

    private val mediaOverlayAdapter: JsonAdapter<MediaOverlay?> = moshi.adapter<MediaOverlay?>(
            MediaOverlay::class.java, emptySet(), "mediaOverlay")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter<Content?>(Content::class.java,
            emptySet(), "content")

    /**
     * The type is non-null String because mediaRatio is the only required field; the other four
     * fields use nullable adapters.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "mediaRatio")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter<Actions?>(Actions::class.java,
            emptySet(), "actions")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
            emptySet(), "image")

    override fun fromJson(reader: JsonReader): LeadImmersive {
        reader.beginObject()
        var mediaOverlay: MediaOverlay? = null
        var content: Content? = null
        var mediaRatio: String? = null
        var actions: Actions? = null
        var image: Image? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediaOverlay = mediaOverlayAdapter.fromJson(reader)
                }
                1 -> {
                    content = contentAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null here fails at once with the property and key names. An absent
                    // key is caught later, when the object is built.
                    mediaRatio = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaRatio",
                            "mediaRatio", reader)
                }
                3 -> {
                    actions = actionsAdapter.fromJson(reader)
                }
                4 -> {
                    image = imageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Names outside the table make selectName return -1, and each is dropped
                    // together with its value. For example, an extra "id": 5 is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If mediaRatio is still null here, the key never appeared and a missing-property error is
        // thrown. The four nullable fields simply stay null.
        return LeadImmersive(
                mediaOverlay = mediaOverlay,
                content = content,
                mediaRatio = mediaRatio ?: throw JsonExceptions.missingProperty("mediaRatio", "mediaRatio", reader),
                actions = actions,
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeadImmersive?) {
        // A null value cannot be written directly, so callers that need JSON null wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaOverlay")
        mediaOverlayAdapter.toJson(writer, value_.mediaOverlay)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("mediaRatio")
        stringAdapter.toJson(writer, value_.mediaRatio)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LeadImmersive").append(')')
    }
}
