/*
 * Converts ProgramEntry values to and from JSON objects through Moshi, using one adapter per field
 * that is fetched from the Moshi instance when this adapter is built. fromJson reads the four
 * known keys in whatever order they arrive and stores them in locals. It builds the entry only
 * after the object closes, so a missing key leaves its field null and is never an error. toJson
 * writes all four keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProgramEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgramEntry>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches
   * match on those indices, so "title" is 1 and "detailTags" is 3; reordering one without the
   * other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "badge",
      "detailTags")

  /**
   * Shared by both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, setOf(), "badge")

  private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java), setOf(),
          "detailTags")

  override fun fromJson(reader: JsonReader): ProgramEntry? {
    var id: String? = null
    var title: String? = null
    var badge: Badge? = null
    var detailTags: List<DetailTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> badge = badgeAdapter.fromJson(reader)
        3 -> detailTags = detailTagsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProgramEntry(
        id = id,
        title = title,
        badge = badge,
        detailTags = detailTags
    )
  }

  override fun toJson(writer: JsonWriter, value: ProgramEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("detailTags")
    detailTagsAdapter.toJson(writer, value.detailTags)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(ProgramEntry)".
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ProgramEntry").append(')')
  }
}
