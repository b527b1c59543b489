/*
 * Converts MediaCrop to and from a JSON object with keys name, url and size. fromJson records in a
 * mask which keys appeared. It uses the plain constructor when all three did, and otherwise a
 * cached reflective constructor that fills in defaults. toJson writes all three keys.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class MediaCropJsonAdapter(moshi: Moshi) : JsonAdapter<MediaCrop>() {
    /**
     * Index order name, url, size matches the when branches and mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * size is decoded by the adapter the Moshi instance supplies for MediaImageSize.
     */
    private val sizeAdapter: JsonAdapter<MediaImageSize?> =
        moshi.adapter(MediaImageSize::class.java, emptySet(), "size")

    override fun fromJson(reader: JsonReader): MediaCrop {
        reader.beginObject()
        var name: String? = null
        var url: String? = null
        var size: MediaImageSize? = null
        // Three present keys clear bits 0 to 2, leaving 0xFFFFFFF8; unknown keys and their values
        // are skipped without touching it.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    size = sizeAdapter.fromJson(reader)
                    // Repeated keys overwrite earlier values and clear the same bit again.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"u","size":null} gives mask 0xFFFFFFF9, so only bit 0 stays set and name
        // alone is left to its default of null.
        if (mask == 0xFFFFFFF8.toInt()) {
            // All parameters present - invoke the constructor
            return MediaCrop(
                name = name,
                url = url,
                size = size,
            )
        } else {
            // Some parameters missing - use the synthetic constructor that applies the defaults
            val constructorRef: Constructor<MediaCrop> =
                cachedConstructor ?: (
                    MediaCrop::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, MediaImageSize::class.java,
                        Int::class.javaPrimitiveType, JsonExceptions.DefaultConstructorMarker2,
                    )
                        .also {
                            cachedConstructor = it
                        }
                    )
            // Arguments follow the looked-up parameter order: three values, the mask, then null
            // for the marker.
            return constructorRef.newInstance(name, url, size, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaCrop?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    /**
     * Capacity 31 is the length of the appended text.
     */
    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(MediaCrop)")
    }

    @Volatile
    private var cachedConstructor: Constructor<MediaCrop>? = null
}
