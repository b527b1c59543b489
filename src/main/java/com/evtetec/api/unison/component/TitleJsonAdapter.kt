/*
 * Maps Title to and from a JSON object whose only known key is title, which must be present and
 * non-null. Any other keys are skipped.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * A [JsonAdapter] for [Title].
 */
class TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): Title {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate title replaces the earlier one.
        0 -> title = titleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title",
            "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been consumed.
    return Title(
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Title?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 27 is the exact length: 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Title").append(')')
  }
}
