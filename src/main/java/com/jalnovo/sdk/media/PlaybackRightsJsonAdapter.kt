/*
 * Moshi adapter for PlaybackRights. fromJson reads keys in any order into local nullables,
 * skipping unknown ones, and constructs the data class once the object ends; toJson writes
 * availId, pccAiringId and tracking in that fixed order. availId and tracking are required and
 * fail on null or absence, while pccAiringId is optional.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.Moshi

class PlaybackRightsJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PlaybackRights>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("availId",
      "pccAiringId", "tracking")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, unnamed.emptySet(),
      "availId")

  /**
   * Built from the same String type as stringAdapter; the nullability differs only in how
   * fromJson's result is handled below.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java,
      unnamed.emptySet(), "pccAiringId")

  /**
   * Builds the nested Map<MediaAnalyticsKey, Map<String, Any>> type so one adapter handles the
   * whole tracking value.
   */
  private val mapOfMediaAnalyticsKeyMapOfStringAnyAdapter:
      com.squareup.moshi.JsonAdapter<Map<MediaAnalyticsKey, Map<String, Any>>> =
      moshi.adapter(unnamed.ParameterizedTypes.newParameterizedType(Map::class.java,
      MediaAnalyticsKey::class.java, unnamed.ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java)), unnamed.emptySet(), "tracking")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackRights {
    var availId: String? = null
    var pccAiringId: String? = null
    var tracking: Map<MediaAnalyticsKey, Map<String, Any>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availId = stringAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("availId", "availId",
            reader)
        // No null check: a JSON null or an absent key both leave pccAiringId null.
        1 -> pccAiringId = nullableStringAdapter.fromJson(reader)
        2 -> tracking = mapOfMediaAnalyticsKeyMapOfStringAnyAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("tracking",
            "tracking", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"availId":"a","tracking":{}} yields pccAiringId null and an empty tracking map.
    return PlaybackRights(
        availId = availId ?: throw unnamed.JsonExceptions.missingProperty("availId", "availId", reader),
        pccAiringId = pccAiringId,
        tracking = tracking ?: throw unnamed.JsonExceptions.missingProperty("tracking", "tracking", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, `value`: PlaybackRights?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("availId")
    stringAdapter.toJson(writer, value.availId)
    // The name is written even when pccAiringId is null.
    writer.name("pccAiringId")
    nullableStringAdapter.toJson(writer, value.pccAiringId)
    writer.name("tracking")
    mapOfMediaAnalyticsKeyMapOfStringAnyAdapter.toJson(writer, value.tracking)
    writer.endObject()
  }

  /**
   * 36 = 21 prefix characters + 14 for the class name + 1.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PlaybackRights").append(')')
  }
}
