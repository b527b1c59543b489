/*
 * Maps Updates.Fastcast.Data to a JSON object whose required key id holds the topicId property.
 * The value is read and written through the String adapter from Moshi.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * A [JsonAdapter] for [Updates.Fastcast.Data].
 */
class Updates_Fastcast_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Updates.Fastcast.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val topicIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "topicId")

  override fun fromJson(reader: JsonReader): Updates.Fastcast.Data {
    var topicId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name the property topicId and the JSON key id, so messages point to the input
        // field.
        0 -> topicId = topicIdAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "topicId", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input like {"id":"t1","x":2} yields topicId t1 after x is skipped, while {} throws
    // missingProperty.
    return Updates.Fastcast.Data(
        topicId = topicId ?: throw JsonExceptions.missingProperty("topicId", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Updates.Fastcast.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the key id, which is the key fromJson reads.
    writer.name("id")
    topicIdAdapter.toJson(writer, value_.topicId)
    writer.endObject()
  }

  /**
   * 43 = 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("Updates.Fastcast.Data").append(')')
  }
}
