/*
 * Maps InterestTagComponentData to and from a JSON object with the keys id, primaryText and
 * subtype. All three fields are nullable strings that share one adapter, so no key is required: an
 * empty object {} yields an instance with every field null. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterestTagComponentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestTagComponentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "subtype")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): InterestTagComponentData {
    var id: String? = null
    var primaryText: String? = null
    var subtype: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> primaryText = stringAdapter.fromJson(reader)
        2 -> subtype = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InterestTagComponentData(
        id = id,
        primaryText = primaryText,
        subtype = subtype
    )
  }

  /**
   * Writes all three names in a fixed order. Whether null values appear in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InterestTagComponentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("primaryText")
    stringAdapter.toJson(writer, value_.primaryText)
    writer.name("subtype")
    stringAdapter.toJson(writer, value_.subtype)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 prefix characters plus 24 for the type name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InterestTagComponentData").append(')') }
}
