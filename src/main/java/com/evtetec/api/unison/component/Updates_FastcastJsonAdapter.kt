/*
 * Converts Updates.Fastcast to and from a JSON object holding a single required data key. Its
 * value is read and written by the Moshi adapter for Updates.Fastcast.Data.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * A [JsonAdapter] for [Updates.Fastcast].
 */
class Updates_FastcastJsonAdapter(moshi: Moshi) : JsonAdapter<Updates.Fastcast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Updates.Fastcast.Data> =
      moshi.adapter(Updates.Fastcast.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): Updates.Fastcast {
    var data: Updates.Fastcast.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately with unexpectedNull, and a missing key fails later
        // with missingProperty. Both name the property data_ and the JSON key data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Updates.Fastcast(
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Updates.Fastcast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for the name + 1.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("Updates.Fastcast").append(')')
  }
}
