/*
 * Reads and writes an Entries value as a JSON object with the keys id, action and paragraphs,
 * handing each value to an adapter that Moshi supplies for its type. fromJson collects the three
 * fields, in any order, into local variables, skips unknown keys and builds Entries once the
 * object closes. toJson emits the three keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

internal class EntriesJsonAdapter(moshi: Moshi) : JsonAdapter<Entries>() {
  /**
   * The key order here sets the indexes that selectName returns, so the when branches in fromJson
   * must keep 0 = id, 1 = action and 2 = paragraphs.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "action", "paragraphs")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val paragraphsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Paragraph::class.java),
      emptySet(), "paragraphs")

  override fun toString(): String = "GeneratedJsonAdapter(Entries)"

  override fun fromJson(reader: JsonReader): Entries {
    var id: String? = null
    var action: Action? = null
    var paragraphs: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There are no null or presence checks, so an absent key or an explicit null leaves the
        // field null, and a repeated key keeps its last value.
        0 -> id = idAdapter.fromJson(reader)
        1 -> action = actionAdapter.fromJson(reader)
        2 -> paragraphs = paragraphsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Entries(
        id = id,
        action = action,
        paragraphs = paragraphs
    )
  }

  override fun toJson(writer: JsonWriter, value: Entries?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("paragraphs")
    paragraphsAdapter.toJson(writer, value.paragraphs)
    writer.endObject()
  }
}
