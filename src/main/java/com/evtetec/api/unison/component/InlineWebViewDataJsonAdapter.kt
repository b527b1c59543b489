/*
 * Converts InlineWebViewData to and from a JSON object with five optional keys. Every field is
 * nullable, so no key is required and none throws on a JSON null. A single string adapter serves
 * id, html, url and ratio, and a separate adapter handles size.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InlineWebViewDataJsonAdapter(moshi: Moshi) : JsonAdapter<InlineWebViewData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "html", "url", "ratio",
      "size")

  /**
   * Shared by all four string fields; because it is typed String?, a null result is stored as is.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")

  public override fun fromJson(reader: JsonReader): InlineWebViewData {
    reader.beginObject()
    var id: String? = null
    var html: String? = null
    var url: String? = null
    var ratio: String? = null
    var size: Size? = null
    while (reader.hasNext()) {
      // Keys missing from the input leave their field null, so {"url":"u"} yields an instance with
      // only url set.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> html = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> ratio = stringAdapter.fromJson(reader)
        4 -> size = sizeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InlineWebViewData(
        id = id,
        html = html,
        url = url,
        ratio = ratio,
        size = size
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InlineWebViewData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in declaration order, whichever fields are null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

  /**
   * Capacity 39 equals the length of the appended text.
   */
  public override fun toString(): String =
      buildString(39) {  append("GeneratedJsonAdapter(InlineWebViewData)") }
}
