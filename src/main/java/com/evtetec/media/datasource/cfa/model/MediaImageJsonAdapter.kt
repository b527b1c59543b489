/*
 * Converts MediaImage to and from a JSON object with keys name and crops, decoding crops as a list
 * of MediaCrop through the Moshi instance. fromJson tracks seen keys in a mask to choose between
 * the plain constructor and a cached reflective one that applies defaults.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class MediaImageJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "crops")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from the parameterized type List<MediaCrop> so each element is decoded as a MediaCrop.
     */
    private val listAdapter: JsonAdapter<List<MediaCrop>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MediaCrop::class.java),
        emptySet(), "crops",
    )

    override fun fromJson(reader: JsonReader): MediaImage {
        reader.beginObject()
        var name: String? = null
        var crops: List<MediaCrop>? = null
        // name clears bit 0 and crops clears bit 1, so seeing both keys leaves 0xFFFFFFFC; unknown
        // keys are skipped and leave it alone.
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
                    // An explicit null or an empty array still clears bit 1; only a missing key
                    // leaves crops to its default.
                    crops = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"n"} yields 0xFFFFFFFE, so crops takes its null default via the else
        // branch.
        if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters present - invoke the constructor
            return MediaImage(
                name = name,
                crops = crops,
            )
        } else {
            // Some parameters missing - use the synthetic constructor that applies the defaults
            val constructorRef: Constructor<MediaImage> =
                cachedConstructor ?: (
                    MediaImage::class.java.getDeclaredConstructor(
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DefaultConstructorMarker2,
                    )
                        .also {
                            cachedConstructor = it
                        }
                    )
            // Two values, then the mask, then null for the marker, in the parameter order looked
            // up above.
            return constructorRef.newInstance(name, crops, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaImage?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("crops")
        listAdapter.toJson(writer, value_.crops)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the length of the appended text.
     */
    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(MediaImage)")
    }

    @Volatile
    private var cachedConstructor: Constructor<MediaImage>? = null
}
