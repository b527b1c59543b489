/*
 * Reads and writes a Vertical as a JSON object with text and value keys, sharing one nullable
 * string adapter for both and skipping unknown keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VerticalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Vertical>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): Vertical {
    var text: String? = null
    var `value`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // There is no null check, so an explicit JSON null or an absent key both leave the field
          // null.
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          `value` = stringAdapter.fromJson(reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Both parameters are nullable and have no defaults, so no mask or reflective constructor is
    // needed.
    return Vertical(
      text = text,
      value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Vertical?) {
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

  /**
   * Capacity 30 is 21 prefix characters, 8 for the name and one parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Vertical").append(')') }
}
