/*
 * Reads and writes ImageComponent as a JSON object with keys type, data, refresh and tags, using
 * adapters obtained from Moshi once at construction. fromJson gathers values in any key order and
 * builds the component only after the object closes, while toJson writes all four keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ImageComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ImageComponent>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson; any key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  public override fun fromJson(reader: JsonReader): ImageComponent {
    reader.beginObject()
    var type: String? = null
    var data: ImageData? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type, data and tags reject an explicit JSON null, while a repeated key just overwrites
        // the earlier value.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> refresh = refreshAdapter.fromJson(reader)
        3 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing type or data fails only after the whole object has been read, and absent tags
    // become an empty list, so {"type":"x","data":{...}} yields tags = [].
    return ImageComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags ?: emptyList()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    // refresh is passed to its adapter even when it is null.
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(36) {  append("GeneratedJsonAdapter(ImageComponent)") }
}
