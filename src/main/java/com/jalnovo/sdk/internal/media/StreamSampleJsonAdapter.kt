/*
 * Reads and writes a StreamSample as a JSON object with an optional server map and a required
 * client object, skipping any other keys. client goes through whatever adapter the Moshi instance
 * resolves for StreamSampleTelemetryData, so a factory registered for that type takes part.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class StreamSampleJsonAdapter(moshi: Moshi) : JsonAdapter<StreamSample>() {
  /**
   * Indices 0 and 1 select the server and client branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("server", "client")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.javaObjectType),
      emptySet(), "server")

  private val streamSampleTelemetryDataAdapter: JsonAdapter<StreamSampleTelemetryData> =
      moshi.adapter(StreamSampleTelemetryData::class.java, emptySet(), "client")

  /**
   * Capacity 34 is the length of the output: 21 for the prefix, 12 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StreamSample").append(')') }

  override fun fromJson(reader: JsonReader): StreamSample {
    var server: Map<String, Any?>? = null
    var client: StreamSampleTelemetryData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent server both leave it null, which the constructor accepts.
        0 -> server = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        // An explicit null client throws unexpectedNull here; a missing client key is caught after
        // the loop by missingProperty.
        1 -> client = streamSampleTelemetryDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client", "client", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamSample(
        server = server,
        client = client ?: throw Util.missingProperty("client", "client", reader))
  }

  override fun toJson(writer: JsonWriter, value_: StreamSample?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.server)
    writer.name("client")
    streamSampleTelemetryDataAdapter.toJson(writer, value_.client)
    writer.endObject()
  }
}
