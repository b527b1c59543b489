/*
 * Converts ImageData to and from a JSON object with keys image, actions and description, using one
 * Moshi-supplied adapter per field. Only image is required: a null or absent image throws, while
 * actions and description stay null when they are missing or null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageData>() {
  /**
   * Indices 0 to 2 follow this order and are matched by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "actions", "description")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  private val descriptionAdapter: JsonAdapter<Description?> = moshi.adapter(Description::class.java,
      emptySet(), "description")

  public override fun fromJson(reader: JsonReader): ImageData {
    reader.beginObject()
    var image: Image? = null
    var actions: Actions? = null
    var description: Description? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        1 -> actions = actionsAdapter.fromJson(reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unrecognized keys are dropped, and both the name and the value must be skipped to
          // leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageData(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        actions = actions,
        description = description
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    // actions and description are handed to their adapters even when they are null.
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * Capacity 31 equals the length of the appended text.
   */
  public override fun toString(): String =
      buildString(31) {  append("GeneratedJsonAdapter(ImageData)") }
}
