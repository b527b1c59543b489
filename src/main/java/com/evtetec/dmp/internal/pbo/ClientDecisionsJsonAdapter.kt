/*
 * Converts ClientDecisions to and from a JSON object with the keys clientSettings and
 * clientGroupIds. Both fields are nullable and have no defaults, so fromJson needs no presence
 * mask or reflection and calls the constructor directly. Absent keys stay null, and unknown keys
 * are skipped.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class ClientDecisionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientDecisions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientSettings",
      "clientGroupIds")

  /**
   * The settings map is read with String keys and values of any JSON type, built through
   * ParameterizedTypes.newParameterizedType.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "clientSettings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientGroupIds")

  override fun fromJson(reader: JsonReader): ClientDecisions {
    var clientSettings: Map<String, Any?>? = null
    var clientGroupIds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clientSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
        }
        1 -> {
          clientGroupIds = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // An empty object {} yields ClientDecisions(null, null), and a repeated key keeps its last
    // value.
    return ClientDecisions(
        clientSettings = clientSettings,
        clientGroupIds = clientGroupIds
    )
  }

  /**
   * A null value throws, while null fields are passed on to their adapters.
   */
  override fun toJson(writer: JsonWriter, value: ClientDecisions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientSettings")
    nullableMapOfStringAnyAdapter.toJson(writer, value.clientSettings)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value.clientGroupIds)
    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(ClientDecisions)" is 21 + 15 + 1 = 37 characters, which matches the
   * capacity.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ClientDecisions").append(')') }
}
