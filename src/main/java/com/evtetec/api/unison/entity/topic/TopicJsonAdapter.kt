/*
 * Converts Topic to and from a JSON object keyed id, title, metadata and thumbnail. Reading fills
 * nullable locals by option index and builds the Topic after the object closes. id, title and
 * metadata must be present and non-null, while thumbnail may be null or absent. Writing always
 * emits all four keys in that order, with the shared String adapter serving both id and title.
 */
package com.evtetec.api.unison.entity.topic

import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
  /**
   * Indexes follow this order: 0 for id, 1 for title, 2 for metadata and 3 for thumbnail, so
   * reordering the names would send values to the wrong fields in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "metadata",
      "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java, emptySet(),
      "metadata")

  private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(),
      "thumbnail")

  override fun fromJson(reader: JsonReader): Topic {
    var id: String? = null
    var title: String? = null
    var metadata: Metadata? = null
    var thumbnail: Thumbnail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
            reader)
        2 -> metadata = metadataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("metadata",
            "metadata", reader)
        // Unlike the other fields, a null result is accepted here, and an absent key also leaves
        // thumbnail null when the Topic is built.
        3 -> thumbnail = thumbnailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Topic(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
        metadata = metadata ?: throw JsonExceptions.missingProperty("metadata", "metadata", reader),
        thumbnail = thumbnail
    )
  }

  override fun toJson(writer: JsonWriter, value_: Topic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("thumbnail")
    // thumbnail is written even when it is null, and the null is handed to thumbnailAdapter.
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * Capacity 27 is the label's exact length: 20 for GeneratedJsonAdapter, 5 for Topic and 2 for
   * the parentheses.
   */
  override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(Topic)").toString()
}
