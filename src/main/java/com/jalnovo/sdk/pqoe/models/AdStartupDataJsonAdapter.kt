/*
 * Reads and writes AdStartupData as a JSON object whose integer properties requestDuration and
 * startTimestamp are both required. fromJson stores each value in a nullable local as its name
 * appears, in any order. It constructs the object only once the closing brace has been consumed.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class AdStartupDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdStartupData>() {
  /**
   * Index 0 is requestDuration and index 1 is startTimestamp, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestDuration", "startTimestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "requestDuration")

  @Suppress("COMPATIBILITY_INVALID_NULLABLE_TYPE_IN_OVERRIDE")
  override fun fromJson(reader: JsonReader): AdStartupData {
    var requestDuration: Int? = null
    var startTimestamp: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped together with their values. A JSON null for either
      // known name throws at once rather than counting as absent.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          requestDuration = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("requestDuration",
              "requestDuration", reader)
        }
        1 -> {
          startTimestamp = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("startTimestamp",
              "startTimestamp", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"requestDuration":120} reaches this point with startTimestamp still null, so
    // missingProperty is thrown for startTimestamp.
    return AdStartupData(
        requestDuration = requestDuration ?: throw JsonExceptions.missingProperty("requestDuration",
            "requestDuration", reader),
        startTimestamp = startTimestamp ?: throw JsonExceptions.missingProperty("startTimestamp",
            "startTimestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdStartupData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestDuration")
    intAdapter.toJson(writer, value_.requestDuration)
    writer.name("startTimestamp")
    intAdapter.toJson(writer, value_.startTimestamp)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the result: 21 prefix characters, 13 for AdStartupData
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdStartupData").append(')') }
}
