package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.UUID
import unnamed.FromJson
import unnamed.ToJson

/**
 * Moshi adapter for the UUID data type
 */
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
internal class UUIDAdapter : JsonAdapter<UUID?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): UUID? {
    // Malformed text throws from UUID.fromString; JSON null throws from nextString.
    return UUID.fromString(reader.nextString())
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: UUID?) {
    // A null value is written as JSON null.
    if (value == null) writer.nullValue() else writer.value(value.toString())
  }
}
