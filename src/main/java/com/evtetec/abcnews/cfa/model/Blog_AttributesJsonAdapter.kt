/*
 * Converts Blog.Attributes to and from a JSON object with keys icon and mediaAspectRatio. Both
 * keys are optional and nullable, so reading never fails on a missing or null value and needs no
 * mask or reflective constructor.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullErrors
import unnamed.SetUtilsKt

class Blog_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Blog.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "mediaAspectRatio")
    private val iconAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, SetUtilsKt.emptySet(), "icon")
    private val mediaAspectRatioAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, SetUtilsKt.emptySet(), "mediaAspectRatio")

    override fun fromJson(reader: JsonReader): Blog.Attributes {
        reader.beginObject()
        var badge: Badge? = null
        var mediaAspectRatio: String? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue
                    }
                    mediaAspectRatio = mediaAspectRatioAdapter.fromJson(reader)
                    continue
                }
                // The icon key fills the badge local, which becomes the first constructor
                // argument; writing reads it back from the icon property.
                badge = iconAdapter.fromJson(reader)
                continue
            }
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        // Absent keys and explicit nulls both arrive here as null.
        return Blog.Attributes(badge, mediaAspectRatio)
    }

    /**
     * A null value goes to NullErrors.throwNullPointer instead of being written as JSON null.
     */
    fun writeBlogAttributes(writer: JsonWriter, value_: Blog.Attributes?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("icon")
            iconAdapter.toJson(writer, value_.icon)
            writer.name("mediaAspectRatio")
            mediaAspectRatioAdapter.toJson(writer, value_.mediaAspectRatio)
            writer.endObject()
        } else {
            NullErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toJson(writer: JsonWriter, value_: Blog.Attributes?) {
        writeBlogAttributes(writer, value_)
    }

    override fun toString(): String {
        // 37 is the exact length: 21 characters for GeneratedJsonAdapter(, 15 for Blog.Attributes
        // and 1 for the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("Blog.Attributes").append(')').toString()
    }
}
