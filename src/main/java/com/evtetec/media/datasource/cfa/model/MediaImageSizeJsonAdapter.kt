/*
 * Converts MediaImageSize to and from a JSON object with the keys width and height, reading both
 * through one shared Int adapter. fromJson records which keys appeared in a bit mask. It calls the
 * plain constructor when both appeared, or else a default-argument constructor found by
 * reflection, which fills in the missing ones and is cached in constructorRef after first use.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MediaImageSizeJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImageSize>() {

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<MediaImageSize>? = null

    override fun fromJson(reader: JsonReader): MediaImageSize {
        var width: Int? = null
        var height: Int? = null
        // Bit 0 stands for width and bit 1 for height, and a bit still set means that key was not
        // seen and its default applies. Example: with only width present the mask ends at -2, so
        // height becomes 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. An explicit JSON null
        // still clears the bit, so it gives null rather than the default 0.
        return if (mask == -4) {
            MediaImageSize(width, height)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val ctor = constructorRef ?: MediaImageSize::class.java
                .getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            ctor.newInstance(width, height, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaImageSize?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaImageSize)"
}
