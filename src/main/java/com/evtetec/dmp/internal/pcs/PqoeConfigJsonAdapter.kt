/*
 * Maps a PqoeConfig to and from a JSON object with two boolean keys. fromJson seeds both flags
 * with true, overwrites them from matching keys in any order, skips unknown keys and builds the
 * config; toJson always writes both keys.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class PqoeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PqoeConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enableOfflineEvents",
      "enablePlaybackCustomEvents")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enableOfflineEvents")

  @Suppress("UNCHECKED_CAST", "MaxLineLength")
  override fun fromJson(reader: JsonReader): PqoeConfig {
    // Seeded with true so an omitted key keeps the data class default, e.g. {} yields true and
    // true while {"enableOfflineEvents":false} yields false and true.
    var enableOfflineEvents: Boolean? = true
    var enablePlaybackCustomEvents: Boolean? = true
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of falling back to true; if a key repeats, the last
        // value wins.
        0 -> enableOfflineEvents = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("enableOfflineEvents", "enableOfflineEvents", reader)
        1 -> enablePlaybackCustomEvents = booleanAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("enablePlaybackCustomEvents", "enablePlaybackCustomEvents",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value unread and misalign the reader for the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PqoeConfig(
        enableOfflineEvents = enableOfflineEvents ?: true,
        enablePlaybackCustomEvents = enablePlaybackCustomEvents ?: true
    )
  }

  override fun toJson(writer: JsonWriter, value_: PqoeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enableOfflineEvents")
    booleanAdapter.toJson(writer, value_.enableOfflineEvents)
    writer.name("enablePlaybackCustomEvents")
    booleanAdapter.toJson(writer, value_.enablePlaybackCustomEvents)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PqoeConfig").append(')') }
}
