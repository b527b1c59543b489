/*
 * Reads and writes BreakingNews.Attributes as an object whose only known key is icon. Other keys
 * are skipped, and the icon value goes to the Badge adapter.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreakingNews_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val iconAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BreakingNews.Attributes").append(')')
}

  override fun fromJson(reader: JsonReader): BreakingNews.Attributes {
    var icon: Badge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is accepted, and an absent key also leaves icon null, so construction never fails
        // on a missing icon.
        0 -> icon = iconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BreakingNews.Attributes(
        icon = icon
    )
  }

  /**
   * Always writes the icon key, even when it is null; a null Attributes throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: BreakingNews.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
