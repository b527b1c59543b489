/*
 * Converts ScheduledAiring values to and from JSON objects with Moshi. fromJson accepts keys in
 * any order and skips unknown ones. It throws as soon as id, title or programTime is an explicit
 * JSON null, and after the object closes it throws again if any of those three never appeared.
 * attributes is optional and stays null when absent. toJson writes all four keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduledAiringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduledAiring>() {
  /**
   * Indices 0 to 3 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "programTime",
      "attributes")

  /**
   * Used for both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val programTimeAdapter: JsonAdapter<DetailTag> =
      moshi.adapter(DetailTag::class.java, setOf(), "programTime")

  private val attributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter(Attributes::class.java, setOf(), "attributes")

  override fun fromJson(reader: JsonReader): ScheduledAiring? {
    var id: String? = null
    var title: String? = null
    var programTime: DetailTag? = null
    var attributes: Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          programTime = programTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programTime", "programTime", reader)
        }
        // There is no null check here because attributes is nullable in ScheduledAiring, so a null
        // or missing value is kept.
        3 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","title":"b"} gets through the loop but fails here with a missing-property
    // error for programTime.
    return ScheduledAiring(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        programTime = programTime ?: throw Util.missingProperty("programTime", "programTime", reader),
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduledAiring?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("programTime")
    programTimeAdapter.toJson(writer, value.programTime)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * Capacity 37 is the length of "GeneratedJsonAdapter(ScheduledAiring)".
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ScheduledAiring").append(')')
  }
}
