/*
 * Converts PcsNetwork to and from JSON by hand, sharing one nullable Long adapter across all four
 * timeouts. Reading matches each key by index against a fixed options table, keeps the last value
 * seen for each key, discards unknown keys and builds PcsNetwork from whatever was read, so
 * missing keys and JSON nulls both become null. Writing emits the four keys in a fixed order and
 * passes null timeouts to the same adapter.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [PcsNetwork] that reads every timeout as a nullable value, so null values sent by
 * the backend are kept in [PcsNetwork].
 */
internal class PcsNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<PcsNetwork>() {
  /**
   * Indices 0 to 3 follow this order and must line up with the branches in fromJson.
   */
  private val options = JsonReader.Options.of(
      "connectTimeoutMs",
      "readTimeoutMs",
      "writeTimeoutMs",
      "completionTimeoutMs")

  /**
   * The boxed Long type lets the adapter accept and produce JSON null; Moshi uses the field name
   * only when describing errors.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "connectTimeoutMs")

  override fun toString(): String {
    return buildString(32) { append("GeneratedJsonAdapter(").append("PcsNetwork").append(')') }
  }

  override fun fromJson(reader: JsonReader): PcsNetwork {
    var connectTimeoutMsOption: Long? = null
    var readTimeoutMsOption: Long? = null
    var writeTimeoutMsOption: Long? = null
    var completionTimeoutMsOption: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys outside options, so those keys are skipped together with
      // their values.
      when (reader.selectName(options)) {
        0 -> connectTimeoutMsOption = nullableLongAdapter.fromJson(reader)
        1 -> readTimeoutMsOption = nullableLongAdapter.fromJson(reader)
        2 -> writeTimeoutMsOption = nullableLongAdapter.fromJson(reader)
        3 -> completionTimeoutMsOption = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject();

    // Example: {"readTimeoutMs":5000,"x":1} yields readTimeoutMs 5000 and the other three timeouts
    // null.
    return PcsNetwork(
        connectTimeoutMs = connectTimeoutMsOption,
        readTimeoutMs = readTimeoutMsOption,
        writeTimeoutMs = writeTimeoutMsOption,
        completionTimeoutMs = completionTimeoutMsOption
    )
  }

  override fun toJson(writer: JsonWriter, value: PcsNetwork?) {
    // A null PcsNetwork is rejected here; callers that need to write null must wrap the adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectTimeoutMs")
    nullableLongAdapter.toJson(writer, value.connectTimeoutMs)
    writer.name("readTimeoutMs")
    nullableLongAdapter.toJson(writer, value.readTimeoutMs)
    writer.name("writeTimeoutMs")
    nullableLongAdapter.toJson(writer, value.writeTimeoutMs)
    writer.name("completionTimeoutMs")
    nullableLongAdapter.toJson(writer, value.completionTimeoutMs)
    writer.endObject()
  }
}
