/*
 * Converts PhotoData to and from a JSON object with the keys id, content and mediaRatio. Each
 * value goes through a field adapter that is fetched once from the Moshi instance when the adapter
 * is built. fromJson collects fields into nullable locals in any key order and skips unknown keys.
 * It builds the object only after the closing brace. toJson writes the three keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

@Suppress("unused")
public class PhotoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PhotoData>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order. Reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "content",
      "mediaRatio")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(),
      "content")

  private val mediaRatioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "mediaRatio")

  override fun fromJson(reader: JsonReader): PhotoData {
    var id: String? = null
    var content: Content? = null
    var mediaRatio: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id has no null check, so an explicit JSON null and a missing key both leave it null,
        // which PhotoData accepts; a repeated key overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content",
            reader)
        2 -> mediaRatio = mediaRatioAdapter.fromJson(reader) ?: throw unexpectedNull("mediaRatio",
            "mediaRatio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for content or mediaRatio fails while reading with unexpectedNull, but a missing
    // key only fails here with missingProperty.
    return PhotoData(
        id = id,
        content = content ?: throw missingProperty("content", "content", reader),
        mediaRatio = mediaRatio ?: throw missingProperty("mediaRatio", "mediaRatio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhotoData?) {
    // Null is rejected rather than written, so callers that need null support must use the
    // nullSafe wrapper the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("mediaRatio")
    mediaRatioAdapter.toJson(writer, value.mediaRatio)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhotoData)"
}
