/*
 * Converts ExpandableBodyBehaviour to and from a JSON object with three keys, using Moshi.
 * fromJson collects each recognised key into a nullable local and skips any other key. It builds
 * the value only after the object closes, so key order does not matter. All three properties are
 * required: a JSON null fails at once, and an absent key fails after the whole object is read.
 * toJson writes the keys back in a fixed order and refuses a null value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class ExpandableBodyBehaviourJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpandableBodyBehaviour>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0, 1 and 2 depend on
   * this order; -1 means the key is not listed and its name is still unread.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "collapsedLineCount", "collapsedCharacterCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * One Int adapter serves both count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "collapsedLineCount")

  override fun fromJson(reader: JsonReader): ExpandableBodyBehaviour {
    var type: String? = null
    var collapsedLineCount: Int? = null
    var collapsedCharacterCount: Int? = null

    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> collapsedLineCount =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("collapsedLineCount",
                "collapsedLineCount", reader)
        2 -> collapsedCharacterCount =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("collapsedCharacterCount",
                "collapsedCharacterCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared.
    return ExpandableBodyBehaviour(
        type = type ?: throw missingProperty("type", "type", reader),
        collapsedLineCount = collapsedLineCount ?: throw missingProperty("collapsedLineCount",
            "collapsedLineCount", reader),
        collapsedCharacterCount = collapsedCharacterCount
            ?: throw missingProperty("collapsedCharacterCount", "collapsedCharacterCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExpandableBodyBehaviour?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("collapsedLineCount")
    intAdapter.toJson(writer, value.collapsedLineCount)
    writer.name("collapsedCharacterCount")
    intAdapter.toJson(writer, value.collapsedCharacterCount)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(45)
      .append("GeneratedJsonAdapter(").append("ExpandableBodyBehaviour").append(')')
      .toString()
}
