/*
 * Converts Editorial to and from a JSON object with the keys label and offsetMillis. fromJson
 * reads the object once, matches each name to an index, and skips unknown names. It throws when
 * either key is missing or explicitly null. toJson always writes both keys in the same order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class EditorialJsonAdapter(moshi: Moshi) : JsonAdapter<Editorial>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this order: label is 0 and offsetMillis is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "offsetMillis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "offsetMillis")

  override fun fromJson(reader: JsonReader): Editorial {
    var label: String? = null
    var offsetMillis: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a missing key throws only after the object has
        // been read.
        0 -> label = stringAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("label", "label", reader)
        1 -> offsetMillis = longAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("offsetMillis", "offsetMillis", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks run only after the whole object is read, so a repeated key just keeps
    // its last value.
    reader.endObject()
    return Editorial(
        label = label ?: throw JsonExceptions.missingProperty("label", "label", reader),
        offsetMillis = offsetMillis ?: throw JsonExceptions.missingProperty("offsetMillis", "offsetMillis", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Editorial?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("offsetMillis")
    longAdapter.toJson(writer, value_.offsetMillis)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Editorial)"
}
