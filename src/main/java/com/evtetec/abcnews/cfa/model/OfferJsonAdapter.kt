/*
 * Maps Offer to and from a JSON object with the keys title, subheading, price, url and
 * storeIconUrl. The three optional text fields share one nullable String adapter, price uses a
 * nullable boxed Double adapter, and url has its own adapter whose null result is rejected.
 * fromJson fills locals in any key order, skips unknown keys, and builds the Offer only after the
 * object closes, throwing then if url is still null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Offer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subheading", "price",
      "url", "storeIconUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * javaObjectType asks for java.lang.Double, so a JSON null comes back as a null price instead of
   * failing as it would for a primitive.
   */
  private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): Offer {
    var title: String? = null
    var subheading: String? = null
    var price: Double? = null
    var url: String? = null
    var storeIconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subheading = stringAdapter.fromJson(reader)
        2 -> price = priceAdapter.fromJson(reader)
        3 -> {
          // A JSON null url throws here at once, while an absent url throws only after the whole
          // object is read.
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        4 -> storeIconUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Offer(
        title = title,
        subheading = subheading,
        price = price,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        storeIconUrl = storeIconUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Offer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subheading")
    stringAdapter.toJson(writer, value_.subheading)
    writer.name("price")
    // A null price or text field is handed to its adapter as null, and the writer's serializeNulls
    // setting then decides whether that key is written at all.
    priceAdapter.toJson(writer, value_.price)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("storeIconUrl")
    stringAdapter.toJson(writer, value_.storeIconUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(")
      append("Offer")
      append(')')
  }
}
