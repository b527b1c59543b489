/*
 * Reads and writes Sorts as a JSON object with "queryName", "selectedValue" and "verticals". The
 * two strings share one String adapter, while "verticals" goes through a list adapter that handles
 * each SortOption element. fromJson fills locals in whatever order the keys arrive and builds
 * Sorts once the object closes.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class SortsJsonAdapter(moshi: Moshi) : JsonAdapter<Sorts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("queryName", "selectedValue",
      "verticals")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "queryName")

  /**
   * The adapter is fetched from moshi for a type built by ParameterizedTypes from List and
   * SortOption, so each element is decoded by whatever adapter moshi holds for SortOption.
   */
  private val listAdapter: JsonAdapter<List<SortOption>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, SortOption::class.java), emptySet(),
      "verticals")

  override fun fromJson(reader: JsonReader): Sorts {
    var queryName: String? = null
    var selectedValue: String? = null
    var verticals: List<SortOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> queryName = stringAdapter.fromJson(reader)
        1 -> selectedValue = stringAdapter.fromJson(reader)
        // A missing "verticals" key leaves the list null rather than empty.
        2 -> verticals = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sorts(
        queryName = queryName,
        selectedValue = selectedValue,
        verticals = verticals
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sorts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queryName")
    stringAdapter.toJson(writer, value_.queryName)
    writer.name("selectedValue")
    stringAdapter.toJson(writer, value_.selectedValue)
    writer.name("verticals")
    listAdapter.toJson(writer, value_.verticals)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Sorts)"
}
