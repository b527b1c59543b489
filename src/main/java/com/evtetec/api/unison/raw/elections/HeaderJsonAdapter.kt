/*
 * Maps JSON objects to Header and back for the four optional keys primaryText, secondaryText,
 * actions and tooltip. fromJson accepts the keys in any order, skips unknown ones and leaves
 * absent or null ones as null. For a non-null Header, toJson names each of the four keys in the
 * fixed order of the Options list.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Interaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

internal class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
  /**
   * selectName returns the position of a key in this list, which the when branches in fromJson
   * match: 0 is primaryText, 1 is secondaryText, 2 is actions and 3 is tooltip.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("primaryText", "secondaryText", "actions", "tooltip")

  /**
   * One Paragraph adapter serves both primaryText and secondaryText, so changing it changes how
   * both keys are read and written.
   */
  private val paragraphAdapter: JsonAdapter<Paragraph> = moshi.adapter(Paragraph::class.java,
      emptySet(), "primaryText")

  private val actionsAdapter: JsonAdapter<List<Interaction>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Interaction::class.java),
      emptySet(), "actions")

  private val tooltipAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Paragraph::class.java),
      emptySet(), "tooltip")

  override fun toString(): String = "GeneratedJsonAdapter(Header)"

  override fun fromJson(reader: JsonReader): Header {
    var primaryText: Paragraph? = null
    var secondaryText: Paragraph? = null
    var actions: List<Interaction>? = null
    var tooltip: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> primaryText = paragraphAdapter.fromJson(reader)
        1 -> secondaryText = paragraphAdapter.fromJson(reader)
        2 -> actions = actionsAdapter.fromJson(reader)
        3 -> tooltip = tooltipAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Header(
        primaryText = primaryText,
        secondaryText = secondaryText,
        actions = actions,
        tooltip = tooltip
    )
  }

  /**
   * Throws for a null Header instead of writing JSON null; wrap the adapter with nullSafe wherever
   * null is allowed.
   */
  override fun toJson(writer: JsonWriter, value: Header?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    paragraphAdapter.toJson(writer, value.primaryText)
    writer.name("secondaryText")
    paragraphAdapter.toJson(writer, value.secondaryText)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value.tooltip)
    writer.endObject()
  }
}
