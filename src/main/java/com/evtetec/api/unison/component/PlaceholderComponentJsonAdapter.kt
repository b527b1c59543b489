/*
 * Converts PlaceholderComponent to and from a JSON object with the keys type, data, refresh and
 * tags. Each value is read through a field adapter built once from Moshi. The fields follow
 * different rules: type and data must be present and non-null, refresh may be absent or null, and
 * tags may be absent but not null. fromJson gathers values in any key order and checks required
 * fields only after the object closes, while toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

@Suppress("unused")
public class PlaceholderComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceholderComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "data",
      "refresh",
      "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<Placeholder> = moshi.adapter(Placeholder::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  override fun fromJson(reader: JsonReader): PlaceholderComponent {
    var type: String? = null
    var data_: Placeholder? = null
    var refresh: Updates? = null
    var tags: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        // refresh skips the null check, so an explicit null and a missing key both produce a
        // component with no refresh.
        2 -> refresh = refreshAdapter.fromJson(reader)
        3 -> tags = tagsAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"x","data":{...}} yields a null refresh and empty tags, while
    // {"data":{...}} fails with missingProperty for type.
    return PlaceholderComponent(
        type = type ?: throw missingProperty("type", "type", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceholderComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    // refresh is written even when null, and the writer's null serialization setting decides
    // whether the key then appears.
    writer.name("refresh")
    refreshAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaceholderComponent)"
}
