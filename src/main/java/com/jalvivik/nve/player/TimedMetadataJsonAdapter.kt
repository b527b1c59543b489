/*
 * Converts TimedMetadata to and from a JSON object with a single "metadata" field that holds a
 * string map. A Moshi map adapter fetched at construction reads and writes that map. Reading skips
 * unknown names and requires the field to be present and non-null. Writing rejects a null value.
 */
package com.jalvivik.nve.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TimedMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimedMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata")

  /**
   * Resolved once per adapter instance for Map<String, String>, with no qualifier annotations.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "metadata")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TimedMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): TimedMetadata {
    var metadata: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; if the key occurs more than once, the last value wins.
        0 -> metadata = mapOfStringStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("metadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the object had no "metadata" key at all, for example {} or {"other":1}.
    return TimedMetadata(
        metadata = metadata ?: throw missingProperty("metadata", "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimedMetadata?) {
    if (value_ == null) {
      // A null value is an error here; nullSafe() wraps this adapter so that null is written
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    mapOfStringStringAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
