/*
 * Reads and writes EntityLayout.Section.ActionBar as a JSON object whose only known key, "items",
 * holds a list of ActionBar.Item. The list is decoded by the adapter the Moshi instance supplies,
 * and other keys are skipped. There are no optional properties, so the plain constructor is always
 * used.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntityLayout_Section_ActionBarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<EntityLayout.Section.ActionBar.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntityLayout.Section.ActionBar.Item::class.java), emptySet(), "items")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar {
    reader.beginObject()
    var items: List<EntityLayout.Section.ActionBar.Item>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Items are required: an explicit null fails here with unexpectedNull and a missing key
        // fails below with missingProperty. An empty array gives an empty list.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntityLayout.Section.ActionBar(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the single items key; any unknown keys skipped on read are not kept.
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
