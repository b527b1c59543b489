/*
 * Unwraps and wraps the top-level object whose one required key, "photo", holds a Photo. Reading
 * hands the value to the Photo adapter, so a Photo or Metadata failure surfaces from this call. A
 * null or absent "photo" throws, and other keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("photo")

    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): PhotoResponse {
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately with unexpectedNull.
                0 -> photo = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end without a "photo" key, as with {}, throws missingProperty.
        return PhotoResponse(photo ?: throw Util.missingProperty("photo", "photo", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PhotoResponse?) {
        // A null PhotoResponse throws; wrap the adapter in nullSafe() to allow it.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("PhotoResponse")
            append(')')
        }
    }
}
