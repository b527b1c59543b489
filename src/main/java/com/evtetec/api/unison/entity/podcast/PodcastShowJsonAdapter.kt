/*
 * Converts PodcastShow to and from a JSON object keyed id and title. Reading matches each name
 * against a fixed options table, stores the values in nullable locals, and builds the show only
 * after the object closes, so an absent key can still be reported. Writing emits id and then title
 * through the one shared String adapter.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class PodcastShowJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastShow>() {
  /**
   * The name order fixes the indexes that selectName returns: 0 for id and 1 for title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): PodcastShow {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins, while an
        // explicit JSON null throws instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodcastShow(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodcastShow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(PodcastShow)").toString()
}
