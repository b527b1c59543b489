/*
 * Reads and writes StreamAttributes as a JSON object, using three sub-adapters fetched from Moshi
 * once per instance: nullable string, list of strings and plain string. fromJson maps each key
 * through the options table into a local variable. After the object closes, it builds
 * StreamAttributes and throws if any required key was absent. Only adPartner may be null or
 * missing; a JSON null in any other key fails as soon as it is read.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.JsonExceptions

class StreamAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAttributes>() {
  /**
   * Key order fixes the selectName indices 0 to 5 used in fromJson, so this list and those
   * branches must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("adPartner", "audioSegmentTypes", "drms", "encryptionType", "videoRanges",
          "videoSegmentTypes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "adPartner")

  /**
   * Types.newParameterizedType builds the List<String> type at runtime because a class literal
   * cannot carry its element type; this one adapter serves all four list fields.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "audioSegmentTypes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "encryptionType")

  override fun fromJson(reader: JsonReader): StreamAttributes {
    reader.beginObject()
    var adPartner: String? = null
    var audioSegmentTypes: List<String>? = null
    var drms: List<String>? = null
    var encryptionType: String? = null
    var videoRanges: List<String>? = null
    var videoSegmentTypes: List<String>? = null
    // Keys may arrive in any order, and a duplicate key replaces the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adPartner = nullableStringAdapter.fromJson(reader)
        // A list key that is present but null fails here, while an empty array is accepted and
        // yields an empty list.
        1 -> audioSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("audioSegmentTypes", "audioSegmentTypes", reader)
        2 -> drms = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("drms", "drms",
            reader)
        3 -> encryptionType = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("encryptionType",
            "encryptionType", reader)
        4 -> videoRanges = listOfStringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("videoRanges", "videoRanges", reader)
        5 -> videoSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("videoSegmentTypes", "videoSegmentTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, nested objects and arrays included, so unrecognised
          // keys never disturb parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input that has drms but no videoRanges ends up here with videoRanges still null
    // and throws missingProperty naming videoRanges.
    return StreamAttributes(
        adPartner = adPartner,
        audioSegmentTypes = audioSegmentTypes ?: throw JsonExceptions.missingProperty("audioSegmentTypes",
            "audioSegmentTypes", reader),
        drms = drms ?: throw JsonExceptions.missingProperty("drms", "drms", reader),
        encryptionType = encryptionType ?: throw JsonExceptions.missingProperty("encryptionType", "encryptionType",
            reader),
        videoRanges = videoRanges ?: throw JsonExceptions.missingProperty("videoRanges", "videoRanges", reader),
        videoSegmentTypes = videoSegmentTypes ?: throw JsonExceptions.missingProperty("videoSegmentTypes",
            "videoSegmentTypes", reader)
    )
  }

  /**
   * A null StreamAttributes is rejected; callers who need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StreamAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the options-table order, and adPartner is written even when it is null.
    writer.beginObject()
    writer.name("adPartner")
    nullableStringAdapter.toJson(writer, value_.adPartner)
    writer.name("audioSegmentTypes")
    listOfStringAdapter.toJson(writer, value_.audioSegmentTypes)
    writer.name("drms")
    listOfStringAdapter.toJson(writer, value_.drms)
    writer.name("encryptionType")
    stringAdapter.toJson(writer, value_.encryptionType)
    writer.name("videoRanges")
    listOfStringAdapter.toJson(writer, value_.videoRanges)
    writer.name("videoSegmentTypes")
    listOfStringAdapter.toJson(writer, value_.videoSegmentTypes)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact result length: 21 characters for GeneratedJsonAdapter(, 16 for
   * StreamAttributes and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StreamAttributes").append(')') }
}
