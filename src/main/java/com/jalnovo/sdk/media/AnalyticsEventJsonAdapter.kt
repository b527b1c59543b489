/*
 * Generic JSON adapter for AnalyticsEvent that reads and writes only the client field. It hands
 * that field to an adapter for the concrete payload type supplied at construction. Reading skips
 * unknown keys and rejects a null or missing client; writing rejects a null event.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.JsonExceptions

class AnalyticsEventJsonAdapter<T : TelemetryClientPayload>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<AnalyticsEvent<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client")
  private val tNullableAnyAdapter: JsonAdapter<T>

  init {
    // Exactly one type argument, the actual T, must be passed; an array of two makes require throw
    // IllegalArgumentException with this message.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" 
      }
    tNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "client")
  }

  override fun fromJson(reader: JsonReader): AnalyticsEvent<T> {
    var client: T? = null
    reader.beginObject()
    while (reader.hasNext())  {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated client key keeps the last value read.
          client = tNullableAnyAdapter.fromJson(reader)
          if (client == null) {
            throw JsonExceptions.unexpectedNull("client", "client", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnalyticsEvent(
        client = client ?: throw JsonExceptions.missingProperty("client", "client", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsEvent<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    tNullableAnyAdapter.toJson(writer, value_.client)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the 21-character prefix plus the 15 characters of the class part.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AnalyticsEvent)") }
}
