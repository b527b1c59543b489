/*
 * Converts a SourceConfigManagement to and from a JSON object holding one required url string.
 * fromJson skips every other key and fails if url is absent or null. toJson throws on a null value
 * and otherwise writes url alone.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * Generated Moshi adapter for the [SourceConfigManagement] Kotlin class.
 */
@Suppress("unused")
class SourceConfigManagementJsonAdapter(moshi: Moshi) : JsonAdapter<SourceConfigManagement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = "GeneratedJsonAdapter(SourceConfigManagement)"

  override fun fromJson(reader: JsonReader): SourceConfigManagement {
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null url fails here with unexpectedNull, and a missing url fails after endObject with
        // missingProperty; a repeated url keeps the last value.
        0 -> url = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SourceConfigManagement(
        url = url ?: throw JsonExceptions.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SourceConfigManagement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
