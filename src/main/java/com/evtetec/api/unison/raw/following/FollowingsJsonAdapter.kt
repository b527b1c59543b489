/*
 * Converts Followings to and from a JSON object with one key, items, and hands the list itself to
 * an adapter taken from the Moshi instance at construction. fromJson walks the object's names,
 * keeps only items, and skips every other name along with its value, then builds Followings.
 * toJson always writes the single items entry. If items is missing or JSON null, the result is
 * Followings with items null rather than an error.
 */
package com.evtetec.api.unison.raw.following

import com.evtetec.api.unison.raw.preference.Preference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class FollowingsJsonAdapter(moshi: Moshi) : JsonAdapter<Followings>() {
  /**
   * selectName returns a name's position in this list, so branch 0 in fromJson depends on items
   * being the first and only entry.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<Preference>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      Preference::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): Followings {
    var items: List<Preference>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If items appears twice, the later value overwrites the earlier one.
        0 -> items = itemsAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Followings(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value: Followings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(Followings): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Followings").append(')')
    }
}
