/*
 * Converts DirectItem to and from a flat JSON object with six string keys, using one String
 * adapter for all of them. Every property is nullable and has no mask bit, so a missing key and a
 * JSON null both give null. An empty object {} therefore builds an item whose fields are all null.
 * Unknown keys are skipped, and writing emits the six names in the same order as the options.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_DirectItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.DirectItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon",
      "title", "gravity", "type")

  /**
   * Typed String? because each field may be null. It is shared by all six keys, and values such as
   * gravity or type are passed through unchecked.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar.Item.DirectItem").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DirectItem {
    reader.beginObject()
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the required fields in the other adapters, a null here is kept as is. A key that
        // appears twice keeps its last value.
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is called directly because no field needs a default.
    return EntityLayout.Section.ActionBar.Item.DirectItem(
        identifier = identifier,
        target = target,
        icon = icon,
        title = title,
        gravity = gravity,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter,
      value: EntityLayout.Section.ActionBar.Item.DirectItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key name is written, with its value going through the nullable string adapter even
    // when it is null.
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("gravity")
    stringAdapter.toJson(writer, value.gravity)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
