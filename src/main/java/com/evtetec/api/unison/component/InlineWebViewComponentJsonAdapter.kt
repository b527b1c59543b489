/*
 * Reads and writes InlineWebViewComponent as a JSON object with keys type, data, refresh and tags,
 * getting one adapter per key from Moshi when constructed. fromJson collects values in local
 * variables while scanning keys in any order, then checks them and builds the component after
 * endObject; toJson emits the keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InlineWebViewComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<InlineWebViewComponent>() {
  /**
   * Positions here are the numbers the when in fromJson branches on, so reordering one without the
   * other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<InlineWebViewData> = moshi.adapter(
      InlineWebViewData::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  public override fun fromJson(reader: JsonReader): InlineWebViewComponent {
    reader.beginObject()
    var type: String? = null
    var data: InlineWebViewData? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type, data or tags throws, but refresh accepts null.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> refresh = refreshAdapter.fromJson(reader)
        3 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type or data throws here, after the object is fully consumed; missing tags become
    // an empty list and a missing refresh stays null.
    return InlineWebViewComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags ?: emptyList()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InlineWebViewComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * Capacity 44 matches the 44 characters appended.
   */
  public override fun toString(): String =
      buildString(44) {  append("GeneratedJsonAdapter(InlineWebViewComponent)") }
}
