/*
 * Converts PodcastEpisodeComponent to and from JSON, with type and data required and refresh
 * optional with a default. While reading, a bitmask records whether refresh appeared. If it did,
 * the ordinary constructor runs. If not, a constructor taking the mask and a marker argument is
 * found by reflection and cached in constructorRef, and it applies the class's default for
 * refresh. Writing emits type, data and refresh in that order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class PodcastEpisodeComponentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PodcastEpisodeComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val podcastAdapter: JsonAdapter<Podcast?> = moshi.adapter<Podcast?>(Podcast::class.java,
            emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
            emptySet(), "refresh")

    /**
     * Marked volatile so a constructor stored by one thread is seen by the others; until one is
     * stored, each call looks it up again.
     */
    @Volatile
    private var constructorRef: Constructor<PodcastEpisodeComponent>? = null

    override fun fromJson(reader: JsonReader): PodcastEpisodeComponent {
        reader.beginObject()
        var type: String? = null
        var data: Podcast? = null
        var refresh: Updates? = null
        // Each set bit marks a parameter that still needs its default. -1 sets every bit, and only
        // bit 2 (refresh) is ever cleared.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    // A JSON null for data fails at once, just like type; only refresh may be
                    // null.
                    data = podcastAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data",
                            reader)
                }
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    // refresh was given: clear its default-value bit (parameter index 2)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once refresh has been read, mask0 is -1 with bit 2 cleared, which is -5. This branch
        // therefore means every defaultable parameter was supplied.
        val result = if (mask0 == (1 shl 2).inv()) {
            PodcastEpisodeComponent(
                    type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                    data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                    refresh = refresh
            )
        } else {
            // The parameter types must match the declared constructor exactly: the three
            // properties in order, then the int mask, then the marker type.
            val localConstructor: Constructor<PodcastEpisodeComponent> = this.constructorRef ?:
                PodcastEpisodeComponent::class.java.getDeclaredConstructor(String::class.java,
                    Podcast::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When refresh is absent it is passed as null, but bit 2 is still set in mask0 (-1),
            // so the constructor uses the declared default instead. The final null fills the
            // marker slot.
            localConstructor.newInstance(
                type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PodcastEpisodeComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        podcastAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PodcastEpisodeComponent").append(')')
    }
}
