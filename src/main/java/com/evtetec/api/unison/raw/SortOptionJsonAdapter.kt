/*
 * Maps SortOption to a JSON object with "text" and "value" keys, both read and written through one
 * String adapter. Keys may arrive in any order, and unrecognised ones are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SortOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): SortOption {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "text" and 1 is "value", matching Options.of. A key seen twice keeps its last
      // value, and a missing key leaves that field null.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SortOption(
        text = text,
        value = value
    )
  }

  /**
   * Both keys are written even when a field is null, since each value goes straight to
   * stringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: SortOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SortOption)"
}
