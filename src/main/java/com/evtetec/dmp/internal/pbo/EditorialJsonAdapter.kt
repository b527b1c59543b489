/*
 * Streams Editorial to and from JSON, requiring both label and offsetMillis. While reading, an
 * explicit null for either key is reported through Util.unexpectedNull, and unknown keys are
 * skipped. A key that never appears is caught only after endObject through Util.missingProperty.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EditorialJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Editorial>() {
  /**
   * selectName returns indexes into this table, so 0 is label and 1 is offsetMillis, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "offsetMillis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * Requests the primitive long adapter, matching the non-null Long property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "offsetMillis")

  override fun toString(): String = "GeneratedJsonAdapter(Editorial)"

  override fun fromJson(reader: JsonReader): Editorial {
    var label: String? = null
    var offsetMillis: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        }
        1 -> {
          offsetMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offsetMillis", "offsetMillis",
              reader)
        }
      }
    }
    reader.endObject()
    // A repeated key just overwrites the earlier value; missing keys are detected only here, after
    // the whole object has been read.
    return Editorial(label = label ?: throw Util.missingProperty("label", "label", reader), offsetMillis =
        offsetMillis ?: throw Util.missingProperty("offsetMillis", "offsetMillis", reader))
  }

  override fun toJson(writer: JsonWriter, value_: Editorial?) {
    if (value_ == null) {
      // Null is refused; callers must wrap this adapter with nullSafe to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("offsetMillis")
    longAdapter.toJson(writer, value_.offsetMillis)
    writer.endObject()
  }
}
