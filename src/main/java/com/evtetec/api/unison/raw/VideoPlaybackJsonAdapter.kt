/*
 * Converts VideoPlayback objects to and from JSON objects with the keys id, content and
 * mediaRatio, handing each value to an adapter fetched from Moshi in the constructor. fromJson
 * accepts keys in any order, skips unknown ones, rejects a null or absent id or content, and
 * records in a bit mask whether mediaRatio appeared. If mediaRatio appeared, the primary
 * constructor is called directly. Otherwise a synthetic constructor that takes the mask is looked
 * up by reflection, cached in a volatile field and used, so the class's own default for mediaRatio
 * applies. toJson writes all three keys for a non-null value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class VideoPlaybackJsonAdapter : JsonAdapter<VideoPlayback> {
    /**
     * The position of each name is the index selectName returns, so 0 is id, 1 is content and 2 is
     * mediaRatio; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "mediaRatio")
    private val idAdapter: JsonAdapter<String>
    private val contentAdapter: JsonAdapter<Content>
    private val mediaRatioAdapter: JsonAdapter<String?>

    /**
     * Set on the first fromJson call that needs the default path. Volatile makes the cached
     * constructor visible to other threads, though two first calls racing may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<VideoPlayback>? = null

    constructor(
        moshi: Moshi
    ){
        val idType = String::class.java
        val idAnnotations = emptySet<Annotation>()
        val idName = "id"

        idAdapter = moshi.adapter<String>(idType, idAnnotations, idName)

        val contentType = Content::class.java
        val contentAnnotations = emptySet<Annotation>()
        val contentName = "content"

        contentAdapter = moshi.adapter<Content>(contentType, contentAnnotations, contentName)

        val mediaRatioType = String::class.java
        val mediaRatioAnnotations = emptySet<Annotation>()
        val mediaRatioName = "mediaRatio"

        // Unlike the other two adapters this one is typed nullable, so a JSON null is accepted for
        // mediaRatio.
        mediaRatioAdapter = moshi.adapter<String?>(mediaRatioType, mediaRatioAnnotations, mediaRatioName)
    }

    override fun fromJson(reader: JsonReader): VideoPlayback {
        reader.beginObject()
        var id: String? = null
        var content: Content? = null
        var mediaRatio: String? = null
        // Bit 2 is cleared once mediaRatio has been read; otherwise its default value is used
        var mask = -1
        while(true){
            val hasNext = reader.hasNext()
            if (!hasNext) {
                reader.endObject()
                // 0xfffffffb is -1 with only bit 2 cleared, so equality means mediaRatio was read
                // and no default is needed. For {"id":"a","content":{}} the mask stays -1 and
                // control falls through to the reflective path.
                if (mask == 0xfffffffb.toInt()) {
                    if (id == null) {
                        throw JsonExceptions.missingProperty("id", "id", reader)
                    }
                    if (content == null) {
                        throw JsonExceptions.missingProperty("content", "content", reader)
                    }
                    return VideoPlayback(id, content, mediaRatio)
                }
                // The looked-up signature is the three properties, an int mask and a marker; set
                // bits in the mask tell the constructor which parameters take their defaults.
                val localConstructor: Constructor<VideoPlayback> = constructorRef
                    ?: VideoPlayback::class.java.getDeclaredConstructor(
                        String::class.java,
                        Content::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                if (id == null) {
                    throw JsonExceptions.missingProperty("id", "id", reader)
                }
                if (content == null) {
                    throw JsonExceptions.missingProperty("content", "content", reader)
                }
                // The mask still has bit 2 set here, so the constructor supplies the default for
                // mediaRatio and ignores the null passed for it.
                return localConstructor.newInstance(id, content, mediaRatio, mask, null)
            }

            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonExceptions.unexpectedNull("content", "content", reader)
                    }
                }

                2 -> {
                    mediaRatio = mediaRatioAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null yields a null mediaRatio rather than the default.
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Both calls are needed: skipName discards the unmatched key and skipValue
                    // discards its value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoPlayback?) {
        if (value == null) {
            // Direct calls with null fail here; a nullSafe wrapper handles null before this
            // adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("content")
            contentAdapter.toJson(writer, value.content)
            writer.name("mediaRatio")
            mediaRatioAdapter.toJson(writer, value.mediaRatio)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoPlayback)"
    }
}
