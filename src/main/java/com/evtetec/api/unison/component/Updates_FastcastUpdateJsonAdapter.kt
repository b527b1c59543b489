/*
 * Handles Updates.FastcastUpdate as a JSON object with one required key, data, and passes its
 * contents to the adapter for Updates.FastcastUpdate.Data. Unknown keys are ignored on input, and
 * toJson writes only data.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * A [JsonAdapter] for [Updates.FastcastUpdate].
 */
class Updates_FastcastUpdateJsonAdapter(moshi: Moshi) :
    JsonAdapter<Updates.FastcastUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Updates.FastcastUpdate.Data> =
      moshi.adapter(Updates.FastcastUpdate.Data::class.java, emptySet(), "data")

  /**
   * Each repeated data key is parsed, and only the last value is kept.
   */
  override fun fromJson(reader: JsonReader): Updates.FastcastUpdate {
    var data: Updates.FastcastUpdate.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // Reached after endObject, so an object with no data key throws missingProperty instead of
    // building the value.
    return Updates.FastcastUpdate(
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null input throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Updates.FastcastUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 44 = 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("Updates.FastcastUpdate").append(')')
  }
}
