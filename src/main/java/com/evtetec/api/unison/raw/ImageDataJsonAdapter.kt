/*
 * Reads and writes ImageData as a JSON object whose only recognised key, image, is required and is
 * decoded by the Image adapter Moshi supplies. Other keys are skipped, and fromJson either returns
 * a new ImageData or throws.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class ImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val imageAdapter: JsonAdapter<Image>


  init {
    val emptySet: Set<Annotation> = emptySet()
    imageAdapter = moshi.adapter(Image::class.java, emptySet, "image")
  }

  override fun fromJson(reader: JsonReader): ImageData? {
    reader.beginObject()
    var image: Image? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          image = imageAdapter.fromJson(reader)
          if (image == null) {
            // image: null fails here immediately, before the rest of the object is read.
            val exception = JsonExceptions.unexpectedNull("image", "image", reader)
            throw exception
          }
        }
      }
    }
    reader.endObject()
    // A missing key is reported only after endObject, and the elvis also smart-casts image to
    // non-null for the constructor.
    image = image ?: let {
      val exception = JsonExceptions.missingProperty("image", "image", reader)
      throw exception
    }
    return ImageData(image)
  }

  override fun toJson(writer: JsonWriter, value_: ImageData?) {
    if(value_ != null) {
      writer.beginObject()
      writer.name("image")
      // The nested Image is written through the same adapter that reads it.
      imageAdapter.toJson(writer, value_.image)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  override fun toString(): String {
    // The string is 31 characters long, so the whole of it is returned.
    return "GeneratedJsonAdapter(ImageData)".substring(0, 31)
  }
}
