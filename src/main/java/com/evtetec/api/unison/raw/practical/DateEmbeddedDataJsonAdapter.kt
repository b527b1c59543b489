/*
 * Reads and writes DateEmbeddedData as a two-key JSON object, "type" and "data". Moshi supplies
 * the String and Date adapters once, when this adapter is constructed. fromJson loops over the
 * object's keys, storing each known value and discarding the rest, then checks that both were
 * present. toJson emits "type" first, then "data".
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DateEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<DateEmbeddedData>() {
  /**
   * Positions here are the match results used below: "type" gives 0, "data" gives 1, and any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): DateEmbeddedData {
    reader.beginObject()

    var type: String? = null
    var data: Date? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a null value throws unexpectedNull, which is separate from the
        // missing-key check after the loop.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // For example, {"type":"x","extra":1,"data":…} reads "extra" as -1, and both its name
          // and value are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have appeared at least once; if it appeared more than once, the last value
    // read wins.
    return DateEmbeddedData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateEmbeddedData?) {
    // Null input throws; a nullSafe() wrapper is required to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dateAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("DateEmbeddedData").append(')') }
}
