/*
 * Maps AdSubtitleData to and from JSON. Only subtitleVisibility is required, and the two subtitle
 * strings may be null or absent. fromJson reads the fields in any order into locals and then
 * builds the object. toJson always writes all three names in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class AdSubtitleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdSubtitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playlistSubtitleLanguage",
      "playlistSubtitleName", "subtitleVisibility")

  /**
   * This adapter is shared by both string properties and is typed as nullable, so null is an
   * accepted value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "playlistSubtitleLanguage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "subtitleVisibility")

  @Suppress("COMPATIBILITY_INVALID_NULLABLE_TYPE_IN_OVERRIDE")
  override fun fromJson(reader: JsonReader): AdSubtitleData {
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    var subtitleVisibility: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here. An explicit JSON null and a missing name both leave the
        // local null, and the two cases cannot be told apart afterwards.
        0 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
        1 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
        2 -> {
          // The Boolean is required. A JSON null throws unexpectedNull here, while a missing name
          // falls through to missingProperty below.
          subtitleVisibility = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subtitleVisibility",
              "subtitleVisibility", reader)
        }
      }
    }
    reader.endObject()
    return AdSubtitleData(
        playlistSubtitleLanguage = playlistSubtitleLanguage,
        playlistSubtitleName = playlistSubtitleName,
        subtitleVisibility = subtitleVisibility ?: throw JsonExceptions.missingProperty("subtitleVisibility",
            "subtitleVisibility", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdSubtitleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playlistSubtitleLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.name("subtitleVisibility")
    booleanAdapter.toJson(writer, value_.subtitleVisibility)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact result length: 21 prefix characters, 14 for AdSubtitleData and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdSubtitleData").append(')') }
}
