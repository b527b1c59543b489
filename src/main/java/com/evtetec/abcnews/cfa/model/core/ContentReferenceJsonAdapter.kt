/*
 * Converts ContentReference to and from a JSON object with id and type strings. Unknown keys are
 * skipped, and any null or absent value throws.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class ContentReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<ContentReference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  /**
   * One string adapter serves both id and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ContentReference").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentReference {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while the reader position is still at the offending
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after the whole object is consumed, so a missing key is reported only once all keys
    // have been read.
    return ContentReference(
        id = id ?: throw missingProperty("id", "id", reader),
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  /**
   * Writes id then type, and rejects a null value.
   */
  override fun toJson(writer: JsonWriter, value_: ContentReference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
