/*
 * Converts LabelEmbeddedData to and from a JSON object holding a "type" string and a "data" Label.
 * fromJson gathers both values in locals in whatever order the keys arrive and skips names it does
 * not know. It then requires both to be present before constructing the result. toJson always
 * emits "type" then "data" through the String and Label adapters created with the Moshi instance.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Label
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullErrors
import unnamed.emptySet

public class LabelEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<LabelEmbeddedData>() {
  /**
   * Index order matters here: 0 is "type" and 1 is "data" in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java, emptySet(),
      "data")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LabelEmbeddedData {
    var type: String? = null
    var data: Label? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Explicit null for either field throws unexpectedNull immediately, and a duplicate key
      // keeps the last value read.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> data = labelAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here, so {"data":{}} fails on type.
    return LabelEmbeddedData(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LabelEmbeddedData?) {
    // A null value goes to NullErrors.raise and nothing is written; callers that need to write
    // null must wrap the adapter with nullSafe().
    if (value == null) {
      NullErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    labelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 39 = 21 + 17 + 1 characters of "GeneratedJsonAdapter(LabelEmbeddedData)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LabelEmbeddedData").append(')')
    }
}
