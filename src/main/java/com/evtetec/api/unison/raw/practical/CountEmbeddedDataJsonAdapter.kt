/*
 * Converts CountEmbeddedData to and from a JSON object with "type" and "data" keys. Field adapters
 * are fetched from the Moshi instance once, when the adapter is built, and then reused. fromJson
 * collects the two fields in whatever order they arrive, then builds the object. toJson writes
 * both keys in a fixed order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Count
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CountEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<CountEmbeddedData>() {
  /**
   * Index order matters: selectName returns 0 for "type", 1 for "data", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val countAdapter: JsonAdapter<Count> = moshi.adapter(Count::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): CountEmbeddedData {
    reader.beginObject()

    var type: String? = null
    var data: Count? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here; a key that is absent altogether is caught only
        // after the loop.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown keys are skipped, name then value, so extra fields are ignored rather than
          // failing the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, and a key never seen leaves its variable null,
    // which raises missingProperty.
    return CountEmbeddedData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountEmbeddedData?) {
    if (value_ == null) {
      // Null is refused; wrapping this adapter with nullSafe() makes it write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    countAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CountEmbeddedData").append(')') }
}
