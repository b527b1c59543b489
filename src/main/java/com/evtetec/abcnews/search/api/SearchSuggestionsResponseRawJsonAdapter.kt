/*
 * Reads and writes SearchSuggestionsResponseRaw as a JSON object with four keys, delegating each
 * value to a Moshi adapter obtained once in the constructor. fromJson matches names against the
 * precomputed options table and keeps the last value when a key repeats. It builds the object
 * after the closing brace, leaving absent keys null. toJson always emits all four names in a fixed
 * order.
 */
package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class SearchSuggestionsResponseRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchSuggestionsResponseRaw>() {
  /**
   * Index order here must match the branches in fromJson: 0 title, 1 reflection, 2 items, 3
   * pageInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "reflection", "items",
      "pageInfo")

  /**
   * Shared by title and reflection, both plain nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "items")

  private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SearchSuggestionsResponseRaw").append(')') }

  override fun fromJson(reader: JsonReader): SearchSuggestionsResponseRaw {
    var title: String? = null
    var reflection: String? = null
    var items: List<String>? = null
    var pageInfo: PageInfo? = null
    reader.beginObject()
    // A missing key just leaves its local null, so {"items":["a"]} yields title, reflection and
    // pageInfo null, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> reflection = stringAdapter.fromJson(reader)
        2 -> items = nullableListOfStringAdapter.fromJson(reader)
        3 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSuggestionsResponseRaw(
        title = title,
        reflection = reflection,
        items = items,
        pageInfo = pageInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchSuggestionsResponseRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only a top-level null is refused. Null fields are passed to their adapters, and whether
    // their names appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("reflection")
    stringAdapter.toJson(writer, value_.reflection)
    writer.name("items")
    nullableListOfStringAdapter.toJson(writer, value_.items)
    writer.name("pageInfo")
    nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }
}
