/*
 * Converts ErrorData to and from a JSON object using one nullable String adapter for both fields.
 * Because neither field is required, fromJson never throws for null or absent values: an empty
 * object {} yields ErrorData(null, null).
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

  /**
   * Serves both code and description, since they have the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ErrorData {
    var code: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorData(
        code = code,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // With a null code, whether the name appears in output depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * Capacity 31 equals the length of GeneratedJsonAdapter(ErrorData).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorData").append(')') }
}
