/*
 * Converts a Dates object to and from a JSON object with the keys startDate, endDate, semantics
 * and format. fromJson reads the keys in any order into local variables, matching each name
 * against the options table, and only builds Dates once the whole object has been consumed. toJson
 * writes all four keys back in a fixed order. format is the only required field; the other three
 * may be absent or null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "semantics",
      "format")

  /**
   * Typed as nullable, so a JSON null or a missing key leaves startDate, endDate or semantics as
   * null, and a repeated key keeps its last value.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  private val formatAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "format")

  override fun fromJson(reader: JsonReader): Dates {
    var startDate: String? = null
    var endDate: String? = null
    var semantics: String? = null
    var format: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startDate = stringAdapter.fromJson(reader)
        1 -> endDate = stringAdapter.fromJson(reader)
        2 -> semantics = stringAdapter.fromJson(reader)
        // An explicit JSON null for format fails here at once, while a missing key is only
        // detected after endObject below.
        3 -> format = formatAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("format",
            "format", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (format == null) {
      throw unnamed.JsonExceptions.missingProperty("format", "format", reader)
    }
    return Dates(
        startDate = startDate,
        endDate = endDate,
        semantics = semantics,
        format = format
    )
  }

  override fun toJson(writer: JsonWriter, value_: Dates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("semantics")
    stringAdapter.toJson(writer, value_.semantics)
    writer.name("format")
    formatAdapter.toJson(writer, value_.format)
    writer.endObject()
  }

  /**
   * Capacity 27 is the label length: 21 prefix characters, 5 for Dates and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Dates").append(')') }
}
