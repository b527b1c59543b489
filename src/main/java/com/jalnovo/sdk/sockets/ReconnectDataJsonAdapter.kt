/*
 * Moshi adapter for ReconnectData as a JSON object with one optional region. Reading skips unknown
 * names, and a missing or null region gives null. Writing always emits the region name, with null
 * when it is unset.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReconnectDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReconnectData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("region")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "region")

  override fun fromJson(reader: JsonReader): ReconnectData {
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nullable String adapter accepts a JSON null here.
        0 -> region = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReconnectData(region = region)
  }

  override fun toJson(writer: JsonWriter, value: ReconnectData?) {
    if (value == null) {
      // A null ReconnectData is rejected here; callers that need nulls wrap the adapter in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region")
    nullableStringAdapter.toJson(writer, value.region)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReconnectData").append(')') }
}
