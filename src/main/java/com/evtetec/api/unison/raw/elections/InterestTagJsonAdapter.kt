/*
 * Reads and writes InterestTag as a JSON object with three string keys, id, primaryText and
 * subtype. Unknown keys are skipped on read, and absent or null keys are left null.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InterestTagJsonAdapter(moshi: Moshi) : JsonAdapter<InterestTag>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "primaryText", "subtype")

  /**
   * This one String adapter reads and writes all three fields, id, primaryText and subtype.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(InterestTag)"

  override fun fromJson(reader: JsonReader): InterestTag {
    var id: String? = null
    var primaryText: String? = null
    var subtype: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} gives id b.
        0 -> id = idAdapter.fromJson(reader)
        1 -> primaryText = idAdapter.fromJson(reader)
        2 -> subtype = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InterestTag(
        id = id,
        primaryText = primaryText,
        subtype = subtype
    )
  }

  /**
   * Null input throws instead of emitting JSON null. The keys go out in the order id, primaryText,
   * subtype.
   */
  override fun toJson(writer: JsonWriter, value: InterestTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("primaryText")
    idAdapter.toJson(writer, value.primaryText)
    writer.name("subtype")
    idAdapter.toJson(writer, value.subtype)
    writer.endObject()
  }
}
