/*
 * Reads and writes InlineAmbient as a JSON object with Moshi, handing each of its four properties
 * to an adapter fetched once per adapter instance. Only mediaRatio is required; fromJson leaves
 * content, actions and image null when absent, skips unrecognised keys, and builds the value from
 * all four named arguments.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.abcnews.cfa.model.core.ContentReference
import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class InlineAmbientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineAmbient>() {
  /**
   * Key order must match the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("content", "mediaRatio", "actions", "image")

  private val contentAdapter: JsonAdapter<ContentReference?> =
      moshi.adapter(ContentReference::class.java, emptySet(), "content")

  private val mediaRatioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaRatio")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InlineAmbient").append(')') }

  override fun fromJson(reader: JsonReader): InlineAmbient {
    var content: ContentReference? = null
    var mediaRatio: String? = null
    var actions: Actions? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = contentAdapter.fromJson(reader)
        // A JSON null for mediaRatio fails at once, whereas a missing key fails at the constructor
        // call below.
        1 -> mediaRatio = mediaRatioAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaRatio", "mediaRatio", reader)
        2 -> actions = actionsAdapter.fromJson(reader)
        3 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"mediaRatio":"16:9"}, the result has that ratio and null content, actions and image.
    return InlineAmbient(
        content = content,
        mediaRatio = mediaRatio ?: throw Util.missingProperty("mediaRatio", "mediaRatio", reader),
        actions = actions,
        image = image
    )
  }

  /**
   * Writes all four keys in fixed order and passes null optionals to their adapters instead of
   * dropping the keys here.
   */
  override fun toJson(writer: JsonWriter, value_: InlineAmbient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("mediaRatio")
    mediaRatioAdapter.toJson(writer, value_.mediaRatio)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
