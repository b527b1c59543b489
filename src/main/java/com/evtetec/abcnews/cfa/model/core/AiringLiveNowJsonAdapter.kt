package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts AiringLiveNow to and from JSON objects with the keys "id", "title", "logo" and
 * "attributes". One string adapter serves both id and title, and separate child adapters handle
 * the logo thumbnail and the attributes. No field has a default, so reading always ends in a
 * direct constructor call.
 */
class AiringLiveNowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AiringLiveNow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "logo",
      "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter<Thumbnail?>(Thumbnail::class.java,
      emptySet(), "logo")

  private val attributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter<Attributes?>(Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(AiringLiveNow)"

  override fun fromJson(reader: JsonReader): AiringLiveNow {
    var id0: String? = null
    var title1: String? = null
    var logo2: Thumbnail? = null
    var attributes3: Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or title fails at once. An absent key is only caught after the object
        // ends, when missingProperty is thrown.
        0 -> id0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // The logo and attributes keys may be null or absent, and both cases leave the field null.
        2 -> logo2 = thumbnailAdapter.fromJson(reader)
        3 -> attributes3 = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is skipped together with its whole value, so extra server fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AiringLiveNow(
        id = id0 ?: throw Util.missingProperty("id", "id", reader),
        title = title1 ?: throw Util.missingProperty("title", "title", reader),
        logo = logo2,
        attributes = attributes3
    )
  }

  override fun toJson(writer: JsonWriter, value: AiringLiveNow?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and logo and attributes are passed on even when they are
    // null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("logo")
    thumbnailAdapter.toJson(writer, value.logo)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
