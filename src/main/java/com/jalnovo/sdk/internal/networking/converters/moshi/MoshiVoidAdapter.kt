/*
 * Consumes any JSON value on read and returns null so the reader moves past it, and writes JSON
 * null on every call.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.FromJson
import unnamed.ToJson

@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
internal class MoshiVoidAdapter : JsonAdapter<Void?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): Void? {
    // Skip the current value.
    // Return the `null` value.
    reader.skipValue()
    return null
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Void?) {
    // Since Void has no instances, null is the only value there is to write.
    writer.nullValue()
  }
}
