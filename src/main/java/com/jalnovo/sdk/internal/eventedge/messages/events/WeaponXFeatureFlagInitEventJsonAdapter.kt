/*
 * Converts WeaponXFeatureFlagInitEvent to and from a JSON object with Moshi. It reads the two
 * fields by name in any order and writes them back in a fixed order. The per-field adapters are
 * obtained from the supplied Moshi once, at construction, so calls share no changing state. Both
 * fields are required: a missing key or a JSON null for either one aborts the read with an
 * exception rather than returning a partial event.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeaponXFeatureFlagInitEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeaponXFeatureFlagInitEvent>() {
  /**
   * The order of names fixes the indices that selectName returns below: 0 is activitySessionId, 1
   * is featureIds, and any key not in this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activitySessionId",
      "featureIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activitySessionId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "featureIds")

  /**
   * 49 is the exact length of the result: 21 characters of prefix, 27 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WeaponXFeatureFlagInitEvent").append(')') }

  override fun fromJson(reader: JsonReader): WeaponXFeatureFlagInitEvent? {
    var activitySessionId: String? = null
    var featureIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activitySessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "activitySessionId", "activitySessionId", reader)
        1 -> featureIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "featureIds", "featureIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WeaponXFeatureFlagInitEvent(
        activitySessionId = activitySessionId ?: throw Util.missingProperty("activitySessionId",
            "activitySessionId", reader),
        featureIds = featureIds ?: throw Util.missingProperty("featureIds", "featureIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeaponXFeatureFlagInitEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activitySessionId")
    stringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("featureIds")
    listOfStringAdapter.toJson(writer, value_.featureIds)
    writer.endObject()
  }
}
