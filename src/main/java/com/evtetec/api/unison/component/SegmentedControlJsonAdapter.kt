/*
 * Converts SegmentedControl to and from a JSON object with the keys id and segments, both required
 * and non-null. fromJson collects the fields in any order, skips unknown keys and builds the
 * object once the closing brace has been read. toJson writes id and then segments.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class SegmentedControlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentedControl>() {
  /**
   * Positions 0 and 1 map to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "segments")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * MutableList::class.java is java.util.List, so this asks Moshi for a List<Action> adapter; each
   * element is parsed by whatever adapter Moshi has for Action.
   */
  private val segmentsAdapter: JsonAdapter<List<Action>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(MutableList::class.java,
      Action::class.java), emptySet(), "segments")

  override fun fromJson(reader: JsonReader): SegmentedControl {
    reader.beginObject()
    var id: String? = null
    var segments: List<Action>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null raises unexpectedNull at once, while an absent key is caught only after the
        // loop ends.
        0 -> id = idAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> segments = segmentsAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("segments", "segments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id is reported before a missing segments, whatever order the keys came in.
    return SegmentedControl(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        segments = segments ?: throw JsonExceptions.missingProperty("segments", "segments", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SegmentedControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("segments")
    segmentsAdapter.toJson(writer, value_.segments)
    writer.endObject()
  }

  /**
   * The length is 21 + 16 + 1 = 38, the exact size of the text appended below.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SegmentedControl").append(')') }
}
