/*
 * Reads and writes DisplayOptionItem using the same six string keys as DirectItem, plus
 * "displayOptions", which holds one DisplayOption read by its own adapter from the Moshi instance.
 * All seven properties are nullable and nothing is required, so there is no constructor mask and
 * no missing-property check. Unknown keys are skipped. The options and child adapters are public
 * fields, so code holding this adapter can reach them directly.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EntityLayout_Section_ActionBar_Item_DisplayOptionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.DisplayOptionItem>() {
  /**
   * Index 6 is "displayOptions", the only key whose value is not a string.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon",
      "title", "gravity", "type", "displayOptions")

  /**
   * Shared by the six string keys. A JSON null or a missing key leaves the field null.
   */
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * The plural key maps to a single DisplayOption value rather than a list.
   */
  public val displayOptionAdapter: JsonAdapter<DisplayOption> = moshi.adapter(DisplayOption::class.java,
      emptySet(), "displayOptions")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar.Item.DisplayOptionItem").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DisplayOptionItem {
    reader.beginObject()
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    var displayOptions: DisplayOption? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        // No null check is applied here, so a JSON null or a missing key leaves displayOptions
        // null.
        6 -> displayOptions = displayOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields that were never read are passed as null, so {} yields an item with every property
    // null.
    return EntityLayout.Section.ActionBar.Item.DisplayOptionItem(
        identifier = identifier,
        target = target,
        icon = icon,
        title = title,
        gravity = gravity,
        type = type,
        displayOptions = displayOptions
    )
  }

  override fun toJson(writer: JsonWriter,
      value: EntityLayout.Section.ActionBar.Item.DisplayOptionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seven keys in the order they are read, including any that are null.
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
    writer.name("displayOptions")
    displayOptionAdapter.toJson(writer, value.displayOptions)
    writer.endObject()
  }
}
